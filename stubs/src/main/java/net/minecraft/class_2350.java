// Stand-in for Minecraft's Direction (its horizontal values, in Minecraft's horizontal order).
package net.minecraft;

public enum class_2350 {
    field_11035, field_11039, field_11043, field_11034;

    public class_2350 method_10153() { return values()[(ordinal() + 2) % 4]; }
    public float method_10144() { return ordinal() * 90; }
}
