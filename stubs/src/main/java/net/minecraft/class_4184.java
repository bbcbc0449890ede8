// Stand-in for Minecraft's Camera.
package net.minecraft;

public class class_4184 {
    public float yaw, pitch;

    /**
     * Sets rotation only; Minecraft also positions it.
     */
    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickProgress) {
        method_19325(focusedEntity.method_36454(), focusedEntity.method_5695(tickProgress));
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
