// The host's part, as the game would play it: start the loader, make the worlds, spawn a car, drive it, print what the game shows.
import com.example.ModItems;
import com.example.client.CarEngineSound;
import com.example.entity.CarEntity;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

public class DriveExample {
    public static void main(String[] args) throws Exception {
        StandInLoader.load();
        MinecraftServer server = new MinecraftServer();
        class_310 client = class_310.method_1551();
        client.join(server);
        for (int x = -60; x <= 60; x++) for (int z = -3; z <= 130; z++) server.world.solid.add(new class_2338(x, 64, z));
        class_3222 player = server.player;
        player.mainHand = new class_1799(ModItems.CAR_SPAWN_EGG, 1);
        ModItems.CAR_SPAWN_EGG.method_7884(new class_1838(server.world, player, new class_2338(0, 64, 0), class_2350.field_11043, player.mainHand));
        CarEntity car = (CarEntity) server.world.entities.values().stream().filter(e -> e instanceof CarEntity).findFirst().orElseThrow();
        car.method_5688(player, class_1268.field_5808);
        client.field_1724.field_6250 = 1;
        for (int tick = 1; tick <= 100; tick++) {
            if (tick == 60) client.field_1724.field_6212 = 0.5f;
            client.tick();
            server.tick();
            class_332 frame = client.render(0);
            if (tick % 20 != 0) continue;
            CarEntity seen = (CarEntity) client.field_1687.method_8469(car.method_5628());
            System.out.printf("%ds: car at (%.1f, %.1f, %.1f), speed %.2f, fuel %d, HUD %s, camera yaw %.1f, engine loop %s, wheels %s%n",
                    tick / 20, car.method_23317(), car.method_23318(), car.method_23321(), car.getCurrentSpeed(), car.getFuel(),
                    frame.texts, client.camera.yaw,
                    client.method_1483().playing.stream().anyMatch(s -> s instanceof CarEngineSound) ? "playing" : "silent",
                    seen.getAnimatableInstanceCache().getControllers().get(0).playing);
        }
    }
}
