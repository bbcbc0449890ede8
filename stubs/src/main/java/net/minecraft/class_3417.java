// Stand-in for Minecraft's SoundEvents (ids here are the stand-in's own).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14559 = of("block.anvil.use");
    public static final class_3414 field_15126 = of("field_15126");
    public static final class_3414 field_14959 = of("field_14959");

    private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60655("minecraft", path)); }
}
