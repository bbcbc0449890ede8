// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
    /**
     * Uses exact Math calls, whereas Minecraft uses a lookup table.
     */
    public static float method_15374(float radians) { return (float) Math.sin(radians); }
    public static float method_15362(float radians) { return (float) Math.cos(radians); }

    public static float method_17821(float delta, float start, float end) {
        float diff = (end - start) % 360;
        if (diff >= 180) diff -= 360;
        if (diff < -180) diff += 360;
        return start + delta * diff;
    }
}
