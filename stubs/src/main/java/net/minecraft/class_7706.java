// Stand-in for Minecraft's ItemGroups.
package net.minecraft;

public class class_7706 {
    public static final class_5321 field_41060 =
            class_5321.method_29179(class_5321.ofRegistry("item_group"), class_2960.method_60655("minecraft", "tools"));
}
