// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    public Iterable<class_1297> method_18112() { return entities.values(); }
}
