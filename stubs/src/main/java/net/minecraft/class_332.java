// Stand-in for Minecraft's DrawContext: records what is drawn; text with zero alpha is skipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }
    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        if (color >>> 24 != 0) texts.add(text.string());
    }
}
