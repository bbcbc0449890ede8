// Stand-in for Minecraft's InGameHud.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) {
        // Draws only the registered elements and none of Minecraft's own HUD.
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(context, tickCounter));
    }
}
