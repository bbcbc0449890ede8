// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;

    /**
     * Slots start as null here, unlike Minecraft, where they start as empty stacks.
     */
    public class_1277(int size) { stacks = Arrays.asList(new class_1799[size]); }

    public int method_5439() { return stacks.size(); }
    public class_1799 method_5438(int slot) { return stacks.get(slot); }
    public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }
    public List<class_1799> method_54454() { return stacks; }
}
