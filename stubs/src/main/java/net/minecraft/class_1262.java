// Stand-in for Minecraft's Inventories: the stacks are kept in the view by slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static void method_5426(class_11372 view, List<class_1799> stacks) { view.map.put("Items", new ArrayList<>(stacks)); }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_11368 view, List<class_1799> stacks) {
        List<class_1799> saved = (List<class_1799>) view.map.getOrDefault("Items", List.of());
        for (int i = 0; i < saved.size(); i++) stacks.set(i, saved.get(i));
    }
}
