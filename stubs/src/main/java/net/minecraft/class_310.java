// Stand-in for Minecraft's MinecraftClient: joins the integrated server, ticks the client and draws a frame.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    /**
     * The size is fixed at 480 by 270 rather than read from a real window.
     */
    private final class_1041 window = new class_1041(480, 270);
    private final class_329 hud = new class_329();
    public final class_4184 camera = new class_4184();
    public final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    public MinecraftServer server;
    public boolean thirdPerson;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1144 method_1483() { return soundManager; }
    public class_1041 method_22683() { return window; }

    public void join(MinecraftServer server) {
        field_1687 = new class_638();
        field_1687.solid = server.world.solid;
        server.player = new class_3222(server.world);
        server.world.method_8649(server.player);
        field_1724 = new class_746(field_1687);
        field_1724.id = server.player.id;
        field_1687.method_8649(field_1724);
        this.server = server;
    }

    /**
     * Fires only the end-of-tick listeners, not the start-of-tick ones that Minecraft also fires.
     */
    public void tick() {
        if (field_1687 != null) field_1687.tickEntities();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        soundManager.tick();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_332 render(float tickProgress) {
        class_332 context = new class_332();
        camera.method_19321(field_1687, field_1724, thirdPerson, false, tickProgress);
        hud.method_1753(context, new class_9779());
        for (class_1297 entity : field_1687.entities.values()) {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(entity.method_5864());
            if (factory == null) continue;
            ((class_897) renderers.computeIfAbsent(entity.method_5864(), type -> factory.create(new class_5617.class_5618())))
                    .render(entity);
        }
        return context;
    }
}
