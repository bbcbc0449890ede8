package com.example;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.CarEngineSound;
import com.example.client.renderer.CarRenderer;
import com.example.entity.CarEntity;
import java.util.List;
import net.minecraft.class_1113;
import net.minecraft.class_1268;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animation.AnimationController;

class ClientJobsTest {
    private final Game game = new Game();
    /**
     * The client-side player, whose input fields the tests set; game.player is the server-side
     * player.
     */
    private final class_746 player = game.client.field_1724;
    private final CarEntity car = game.spawnCar(class_2350.field_11043);

    private CarEntity driveOff() {
        // The server car is used by the server player, which seats it; the three ticks then let
        // the input reach the server and the result reach the client copy.
        car.method_5688(game.player, class_1268.field_5808);
        player.field_6250 = 1;
        game.ticks(3);
        return game.onClient(car);
    }

    private void stop() {
        player.field_6250 = 0;
        game.ticks(40);
    }

    private List<class_1113> sounds() { return game.client.method_1483().playing; }

    @Test
    void theRendererFindsTheModelAndTurnsTheWheelsOnlyWhileTheCarMoves() {
        CarEntity copy = driveOff();
        game.client.render(0);
        assertTrue(game.client.renderers.get(ModEntities.CAR) instanceof CarRenderer);
        // The wheel controller is the first one in the client copy's cache; its playing field
        // names the running animation, or is null once it stops.
        AnimationController<?> wheels = copy.getAnimatableInstanceCache().getControllers().get(0);
        assertEquals("wheels", wheels.name);
        assertEquals("animation.drive_wheels", wheels.playing);
        stop();
        game.client.render(0);
        assertNull(wheels.playing);
    }

    @Test
    void theEngineLoopPlaysWhileTheCarMovesAndFollowsIt() {
        CarEntity copy = driveOff();
        game.client.tick();
        assertEquals(1, sounds().size());
        class_1113 loop = sounds().get(0);
        assertTrue(loop instanceof CarEngineSound);
        assertEquals(class_2960.method_60655("pdcar", "car.engine.loop"), loop.method_4775());
        // The loop's position follows the client car, compared as a float.
        assertEquals((float) copy.method_23321(), loop.method_4778());
        stop();
        assertEquals(List.of(), sounds());

        // Driving again restarts the loop, and discarding the server car must end it within two
        // ticks, so the sound stops when its car goes away and not only when it halts.
        player.field_6250 = 1;
        game.ticks(2);
        assertEquals(1, sounds().size());
        car.method_31472();
        game.ticks(2);
        assertEquals(List.of(), sounds());

        // A second car is spawned and mounted; clearing the client's world field and ticking must
        // then drop the loop without a world to look in.
        game.player.method_5848();
        game.spawnCar(class_2350.field_11043).method_5688(game.player, class_1268.field_5808);
        game.ticks(3);
        assertEquals(1, sounds().size());
        game.client.field_1687 = null;
        game.client.tick();
        assertEquals(List.of(), sounds());
    }

    @Test
    void theHudShowsTheSpeedOnlyWhileRiding() {
        class_332 idle = game.client.render(0);
        assertEquals(List.of(), idle.fills);
        assertEquals(List.of(), idle.texts);

        driveOff();
        class_332 frame = game.client.render(0);
        assertEquals(1, frame.fills.size());
        // One fill call with these five arguments, the last being the ARGB colour 0xDD000000.
        assertArrayEquals(new int[] {340, 110, 470, 160, 0xDD000000}, frame.fills.get(0));
        // The name line comes before the speed line.
        assertEquals(List.of("G63", "1.0 blk/s"), frame.texts);
    }

    @Test
    void inFirstPersonTheCameraTurnsWithTheCar() {
        CarEntity copy = driveOff();
        player.field_6212 = 1;
        game.ticks(2);
        game.client.tick();
        // The client tick copies the car's yaw onto the player's yaw and two further yaw fields.
        assertEquals(copy.method_36454(), player.method_36454());
        assertEquals(copy.method_36454(), player.field_6283);
        assertEquals(copy.method_36454(), player.field_6241);

        // With yaw 40 and the other yaw field at 20, a partial tick of 0.5 gives the camera 20 +
        // 0.5 × (40 − 20) = 30, while pitch stays the player's 15.
        copy.yaw = 40;
        copy.field_5982 = 20;
        player.yaw = 7;
        player.pitch = 15;
        game.client.render(0.5f);
        assertEquals(30, game.client.camera.yaw);
        assertEquals(15, game.client.camera.pitch);
        game.client.thirdPerson = true;
        // In third person the camera keeps the player's own yaw of 7.
        game.client.render(0.5f);
        game.client.thirdPerson = false;
        assertEquals(7, game.client.camera.yaw);
    }
}
