package com.example;

import com.example.entity.CarEntity;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A new server world with a stone floor at y 64, joined by the client, with the mod loaded as Fabric loads it. */
final class Game {
    final MinecraftServer server = new MinecraftServer();
    final class_310 client = class_310.method_1551();
    final class_3222 player;

    Game() {
        try {
            StandInLoader.load();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        client.join(server);
        player = server.player;
        for (int x = -50; x < 50; x++) for (int z = -50; z < 50; z++) server.world.solid.add(new class_2338(x, 64, z));
    }

    /** The player uses a spawn egg on block (0, 64, 0) and the car it spawns is returned. */
    CarEntity spawnCar(class_2350 facing) {
        player.mainHand = new class_1799(ModItems.CAR_SPAWN_EGG, 1);
        ModItems.CAR_SPAWN_EGG.method_7884(new class_1838(server.world, player, new class_2338(0, 64, 0), facing, player.mainHand));
        class_1297 last = null;
        for (class_1297 entity : server.world.entities.values()) last = entity;
        return (CarEntity) last;
    }

    CarEntity onClient(CarEntity car) { return (CarEntity) client.field_1687.method_8469(car.method_5628()); }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            client.tick();
            server.tick();
        }
    }
}
