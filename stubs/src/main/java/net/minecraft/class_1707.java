// Stand-in for Minecraft's GenericContainerScreenHandler.
package net.minecraft;

/**
 * No size check here, unlike Minecraft, which throws when the inventory has fewer than 27 slots.
 */
public record class_1707(int syncId, int rows, class_1263 inventory) {
    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(syncId, 3, inventory);
    }
}
