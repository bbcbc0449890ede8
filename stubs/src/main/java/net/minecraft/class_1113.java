// Stand-in for Minecraft's SoundInstance.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return new class_5819(); }

    class_2960 method_4775();
    double method_4784();
    double method_4779();
    double method_4778();
    boolean method_4785();

    enum class_1114 { field_5476 }
}
