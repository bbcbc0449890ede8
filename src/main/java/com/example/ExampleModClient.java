/*
 * Client entry point that registers the car renderer and the HUD, then adds two end-of-tick
 * handlers: one sends drive input, the other manages engine sounds. The sound handler keeps one
 * CarSoundHandler per car entity id in a static map. Each tick it removes and silences entries
 * whose id no longer resolves to a CarEntity, then ticks a handler for every CarEntity in the
 * world.
 */
package com.example;

import com.example.client.CarHud;
import com.example.client.CarInputSender;
import com.example.client.CarSoundHandler;
import com.example.client.renderer.CarRenderer;
import com.example.entity.CarEntity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

    /**
     * Keyed by the id from method_5628, so a handler stays with the same car across ticks.
     */
    private static final Map<Integer, CarSoundHandler> soundHandlers = new HashMap<>();

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.CAR, CarRenderer::new);
        CarHud.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> CarInputSender.tick());

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no world, every handler's sound is stopped before the map is cleared, so no
            // loop sound outlives the world.
            if (client.field_1687 == null) {
                soundHandlers.values().forEach(h -> h.stopSound());
                soundHandlers.clear();
                return;
            }
            // Pruning runs before the tick loop. An entry is dropped only when its id resolves to
            // something other than a CarEntity, and its sound is stopped before removal.
            soundHandlers.entrySet().removeIf(entry -> {
                boolean missing = !(client.field_1687.method_8469(entry.getKey()) instanceof CarEntity);
                if (missing) entry.getValue().stopSound();
                return missing;
            });
            client.field_1687.method_18112().forEach(entity -> {
                if (entity instanceof CarEntity car) {
                    soundHandlers.computeIfAbsent(car.method_5628(), id -> new CarSoundHandler()).tick(car);
                }
            });
        });
    }
}
