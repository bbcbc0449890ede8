// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float field_6250, field_6212, field_6220, field_6259, field_6241, field_6283;
    public class_1799 mainHand = new class_1799(class_1802.field_8162, 0);

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_6047() { return mainHand; }
    public void method_5847(float headYaw) { field_6241 = headYaw; }
    public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }
}
