// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected boolean field_5446;
    protected int field_5451;
    protected float field_5442, field_5441;
    protected double field_5439, field_5450, field_5449;
    protected class_1113.class_1114 field_5440;

    /**
     * The category and random arguments are ignored here, whereas Minecraft's constructor keeps
     * both.
     */
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this.sound = sound; }

    public class_2960 method_4775() { return sound.id(); }
    public double method_4784() { return field_5439; }
    public double method_4779() { return field_5450; }
    public double method_4778() { return field_5449; }
    public boolean method_4785() { return false; }
}
