// Stand-in for Minecraft's ItemScatterer: each stack of the inventory is dropped into the world.
package net.minecraft;

public class class_1264 {
    public static void method_5452(class_1937 world, class_1297 entity, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i) != null) world.dropped.add(inventory.method_5438(i));
        }
    }
}
