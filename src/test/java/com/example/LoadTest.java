package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.renderer.CarRenderer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * All ids checked here live under the pdcar namespace.
     */
    private static class_2960 id(String path) { return class_2960.method_60655("pdcar", path); }

    @Test
    void loaderRegistersEverythingTheModOffers() throws Exception {
        StandInLoader.load();

        class_1299<?> car = class_7923.field_41177.get(id("car"));
        assertSame(ModEntities.CAR, car);
        assertEquals(3.0f, car.width);
        assertEquals(2.5f, car.height);
        assertEquals(id("car"), car.key.value());
        assertSame(ModItems.CAR_SPAWN_EGG, class_7923.field_41178.get(id("car_spawn_egg")));
        class_1761.class_7704 tools = new class_1761.class_7704();
        // Runs each listener registered for that group's entries event against an empty collector,
        // then checks that the egg was added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(l -> l.modifyEntries(tools));
        assertTrue(tools.items.contains(ModItems.CAR_SPAWN_EGG));
        assertEquals(id("car.engine.start"), class_7923.field_41172.get(id("car.engine.start")).id());
        assertEquals(id("car.engine.loop"), class_7923.field_41172.get(id("car.engine.loop")).id());
        // assertSame: the registered codec must be the packet's own CODEC instance.
        assertSame(DriveInputPacket.CODEC, PayloadTypeRegistry.playC2S().codecs.get(DriveInputPacket.ID));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(DriveInputPacket.ID));

        // Builds a renderer from the registered factory with a fresh context and checks its type.
        assertTrue(((class_5617<?>) EntityRendererRegistry.FACTORIES.get(car)).create(new class_5617.class_5618()) instanceof CarRenderer);
        // Exactly two listeners are expected, so adding or losing one fails this check.
        assertEquals(2, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(id("car_hud")));
    }
}
