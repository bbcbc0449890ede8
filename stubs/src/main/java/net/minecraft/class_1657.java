// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public boolean creative, overHotbar;
    public final List<class_2561> messages = new ArrayList<>();
    public final class_1661 inventory = new class_1661();
    public class_1707 screen;
    public class_2561 screenTitle;
    private int syncId;

    /**
     * Passes a null type, whereas Minecraft's player has the player entity type.
     */
    protected class_1657(class_1937 world) { super(null, world); }

    public boolean method_68878() { return creative; }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        overHotbar = overlay;
    }

    public void method_17355(class_3908 factory) {
        screen = factory.createMenu(++syncId, inventory, this);
        screenTitle = factory.method_5476();
    }
}
