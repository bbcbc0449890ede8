package com.example;

import static net.minecraft.class_1268.field_5808;
import static net.minecraft.class_2350.field_11043;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.entity.CarEntity;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final Game game = new Game();
    private final class_3222 player = game.player;
    private final class_3218 world = game.server.world;
    private final class_746 keys = game.client.field_1724;

    /**
     * The single tick lets both sides process the mount before any input is set.
     */
    private CarEntity drivenCar() {
        CarEntity car = game.spawnCar(field_11043);
        car.method_5688(player, field_5808);
        game.ticks(1);
        return car;
    }

    /**
     * Feeds a save map straight to the car's read method, so tests can set health (a float) and
     * fuel (an int) without damaging or driving it.
     */
    private void load(CarEntity car, float health, int fuel) {
        car.method_5651(new class_11368(Map.of("health", health, "fuel", fuel)));
    }

    /**
     * Sneaking with a held stack picks the maintenance branch of the interaction: blaze powder
     * refuels, iron repairs, and any other item opens the trunk, all without mounting.
     */
    private class_1269 sneakUse(CarEntity car, class_1799 stack) {
        player.sneaking = true;
        player.mainHand = stack;
        return car.method_5688(player, field_5808);
    }

    /**
     * Throws if no message has been sent yet.
     */
    private String lastMessage() { return player.messages.get(player.messages.size() - 1).string(); }

    @Test
    void spawnEggPlacesACarFacingAwayFromThePlayer() {
        player.mainHand = new class_1799(ModItems.CAR_SPAWN_EGG, 2);
        class_1838 context = new class_1838(world, player, new class_2338(10, 64, -3), field_11043, player.mainHand);
        // Placed on block (10, 64, -3), the car stands at the block's centre in x and z and on its
        // top at y 65; the facing argument sets only the yaw, here 0.
        assertEquals(class_1269.field_5812, ModItems.CAR_SPAWN_EGG.method_7884(context));
        CarEntity car = (CarEntity) world.entities.values().stream().filter(e -> e instanceof CarEntity).findFirst().orElseThrow();
        assertEquals(10.5, car.method_23317());
        assertEquals(65, car.method_23318());
        assertEquals(-2.5, car.method_23321());
        assertEquals(0, car.method_36454());
        // Out of creative, one egg of the two is used.
        assertEquals(1, player.mainHand.count);

        player.creative = true;
        // Another facing gives yaw 90, and in creative the stack stays at 1.
        assertEquals(90, game.spawnCar(class_2350.field_11034).method_36454());
        assertEquals(1, player.mainHand.count);

        // On the client world the egg still returns the success result but adds no entity, so only
        // the server spawns cars.
        int before = game.client.field_1687.entities.size();
        class_1838 onClient = new class_1838(game.client.field_1687, keys, new class_2338(0, 64, 0), field_11043, player.mainHand);
        assertEquals(class_1269.field_5812, ModItems.CAR_SPAWN_EGG.method_7884(onClient));
        assertEquals(before, game.client.field_1687.entities.size());
    }

    @Test
    void fourRidersSitInSeatsThatTurnWithTheCarAndLeaveBesideIt() {
        CarEntity car = game.spawnCar(class_2350.field_11039);
        // The first rider becomes the controlling passenger.
        assertEquals(class_1269.field_5812, car.method_5688(player, field_5808));
        assertSame(car, player.method_5854());
        assertSame(player, car.method_5642());
        for (int i = 0; i < 3; i++) {
            class_3222 other = new class_3222(world);
            world.method_8649(other);
            assertEquals(class_1269.field_5812, car.method_5688(other, field_5808));
        }
        class_3222 fifth = new class_3222(world);
        // A fifth rider gets the other result, field_5811, and the count stays at 4.
        assertEquals(class_1269.field_5811, car.method_5688(fifth, field_5808));
        assertEquals(4, car.method_5685().size());

        game.ticks(1);
        // yaw 270: the driver's seat (side 0.5, forward 0.5) lies at +x, -z of the car
        assertEquals(car.method_23317() + 0.5, player.method_23317(), 1e-5);
        // Seats sit 0.4 above the car.
        assertEquals(car.method_23318() + 0.4, player.method_23318(), 1e-5);
        assertEquals(car.method_23321() - 0.5, player.method_23321(), 1e-5);

        player.method_5848();
        assertNull(player.method_5854());
        // On dismount the player lands at the car's x, 0.5 up and 2.5 toward -z, which at this yaw
        // is along the seat's side axis, beside the car.
        assertEquals(car.method_23317(), player.method_23317(), 1e-5);
        assertEquals(car.method_23318() + 0.5, player.method_23318(), 1e-5);
        assertEquals(car.method_23321() - 2.5, player.method_23321(), 1e-5);
    }

    @Test
    void heldForwardInputReachesTheServerAndDrivesTheCar() {
        CarEntity car = drivenCar();
        assertSame(game.onClient(car), keys.method_5854());
        keys.field_6250 = 1;
        game.ticks(3);
        // Speed rises by 0.05 per tick: three ticks give 0.15.
        assertEquals(0.15f, car.getCurrentSpeed(), 1e-6);
        // z grows each tick by that tick's new speed, 0.5 + 0.05 + 0.1 + 0.15, so speed is raised
        // before the move in the same tick; at yaw 0 the car drives along +z and x stays 0.5.
        assertEquals(0.5 + 0.05 + 0.1 + 0.15, car.method_23321(), 1e-5);
        assertEquals(0.5, car.method_23317(), 1e-9);
        game.ticks(30);
        // 0.15 + 30 × 0.05 would be 1.65, but the speed is held at 1.0.
        assertEquals(1.0f, car.getCurrentSpeed());

        keys.field_6212 = 1;
        game.ticks(1);
        // One tick of sideways input 1 already gives a turn speed of -2, and the yaw moves by that
        // amount.
        assertEquals(-2f, car.getCurrentTurnSpeed(), 1e-5);
        assertEquals(-2f, car.method_36454(), 1e-5);

        keys.field_6212 = 0;
        keys.field_6250 = -1;
        game.ticks(20);
        // Reverse input brakes the car from 1.0 to exactly 0 within 20 ticks.
        assertEquals(0f, car.getCurrentSpeed(), 1e-6);
        game.ticks(20);
        // After 20 more ticks the reverse speed stands at -0.4, not the -1.0 that further 0.05
        // steps would give.
        assertEquals(-0.4f, car.getCurrentSpeed(), 1e-6);
    }

    @Test
    void drivingBurnsFuelAndAnEmptyTankOnlyCoasts() {
        CarEntity car = drivenCar();
        keys.field_6250 = 1;
        game.ticks(5);
        // Five ticks with input held cost 4 units of the full 25000 tank.
        assertEquals(25000 - 4, car.getFuel());

        load(car, 85, 0);
        float speed = car.getCurrentSpeed();
        game.ticks(1);
        // With an empty tank, held forward adds no thrust and the speed is only multiplied by 0.91
        // and 0.97.
        assertEquals(speed * 0.91f * 0.97f, car.getCurrentSpeed(), 1e-6);
        game.ticks(40);
        assertEquals(0f, car.getCurrentSpeed());
        // The car coasts to exactly 0 and the fuel stays at 0, never below.
        assertEquals(0, car.getFuel());
    }

    @Test
    void blazePowderRefuelsUntilTheTankIsFull() {
        CarEntity car = game.spawnCar(field_11043);
        load(car, 85, 20000);
        class_1799 powder = new class_1799(class_1802.field_8183, 5);
        assertEquals(class_1269.field_5812, sneakUse(car, powder));
        // One powder adds 2500: 20000 becomes 22500, which is 90% of 25000 and is reported in
        // green (§a).
        assertEquals(22500, car.getFuel());
        assertEquals(4, powder.count);
        assertEquals("§aFuel: 90%", lastMessage());
        // The message appears over the hotbar.
        assertTrue(player.overHotbar);
        assertEquals(class_3417.field_15126, world.played.get(0));

        player.creative = true;
        sneakUse(car, powder);
        // In creative the tank fills to 25000 with no powder used.
        assertEquals(25000, car.getFuel());
        assertEquals(4, powder.count);

        player.creative = false;
        load(car, 85, 23750);
        sneakUse(car, powder);
        // At 23750 another 2500 would pass 25000, so the refill is refused outright, with no
        // partial fill and no powder used, and the message reports the tank as full.
        assertEquals(23750, car.getFuel());
        assertEquals(4, powder.count);
        assertEquals("§aFuel: 95% (tank full)", lastMessage());
    }

    @Test
    void fuelMessagesAreColouredByHowFullTheTankIs() {
        CarEntity car = game.spawnCar(field_11043);
        // Each fuel level gets 2500 added before it is reported: 6250 is 25%, 6500 is 26%, 15000
        // is 60% and 15250 is 61%.
        for (int fuel : new int[] {3750, 4000, 12500, 12750}) {
            load(car, 85, fuel);
            sneakUse(car, new class_1799(class_1802.field_8183, 1));
        }
        // So up to 25% shows red (§c), 26% to 60% yellow (§e) and from 61% green (§a).
        assertEquals(List.of("\u00a7cFuel: 25%", "\u00a7eFuel: 26%", "\u00a7eFuel: 60%", "\u00a7aFuel: 61%"),
                player.messages.stream().map(m -> m.string()).toList());
    }

    @Test
    void ironIngotRepairsUpToFullHealth() {
        CarEntity car = game.spawnCar(field_11043);
        car.method_64397(world, new class_1282(), 40);
        class_1799 iron = new class_1799(class_1802.field_8620, 3);
        assertEquals(class_1269.field_5812, sneakUse(car, iron));
        // The hit of 40 is halved to 20, taking 85 to 65; one ingot adds 8.5, a tenth of 85,
        // giving 73.5, which is reported as 86%.
        assertEquals(73.5f, car.getCarHealth());
        assertEquals(2, iron.count);
        assertEquals("§aRepair: 86%", lastMessage());
        // Index 1, because the damage above played the first sound.
        assertEquals(class_3417.field_14559, world.played.get(1));

        sneakUse(car, iron);
        sneakUse(car, iron);
        // 73.5 + 8.5 + 8.5 would be 90.5, but health stops at 85.
        assertEquals(85f, car.getCarHealth());
        sneakUse(car, iron);
        assertEquals(0, iron.count);
        // Once health is full, a further use only reports it, and the count does not drop below 0.
        assertEquals("§aRepair: 100% (already full)", lastMessage());
    }

    @Test
    void anyOtherItemOpensTheTrunkOverTheCarsOwnInventory() {
        CarEntity car = game.spawnCar(field_11043);
        // An item with a count of 0 still counts as another item and opens the trunk.
        assertEquals(class_1269.field_5812, sneakUse(car, new class_1799(class_1802.field_8162, 0)));
        assertEquals("Trunk", player.screenTitle.string());
        assertEquals(3, player.screen.rows());
        assertEquals(27, player.screen.inventory().method_5439());
        class_1799 stored = new class_1799(class_1802.field_8620, 7);
        player.screen.inventory().method_5447(4, stored);

        class_11372 saved = new class_11372();
        car.method_5647(saved);
        CarEntity loaded = ModEntities.CAR.method_5883(world, null);
        loaded.method_5651(new class_11368(saved.map));
        sneakUse(loaded, new class_1799(ModItems.CAR_SPAWN_EGG, 1));
        // The spawn egg also opens the trunk of the car loaded from the save map, and assertSame
        // demands the very stack instance in slot 4.
        assertSame(stored, player.screen.inventory().method_5438(4));
        assertNull(player.method_5854());
        loaded.method_64397(world, new class_1282(), 170);
        // 170 halved is 85, the whole of the health, so the car breaks and drops the trunk's
        // stack.
        assertEquals(List.of(stored), world.dropped);
    }

    @Test
    void hitsHalveTheirDamageAndACrashCostsHealthOncePerCooldown() {
        CarEntity car = game.spawnCar(field_11043);
        assertTrue(car.method_64397(world, new class_1282(), 10));
        // 10 halved is 5, taking 85 to 80.
        assertEquals(80f, car.getCarHealth());
        assertEquals(class_3417.field_14959, world.played.get(0));
        for (int i = 0; i < 16; i++) car.method_64397(world, new class_1282(), 10);
        // 16 more hits of 5 take the last 80, and at exactly 0 the car is removed from the world.
        assertEquals(0f, car.getCarHealth());
        assertTrue(car.method_31481());
        assertFalse(world.entities.containsValue(car));

        CarEntity driven = drivenCar();
        // A wall at z 25 across the car's path, one block above the floor.
        for (int x = -3; x <= 3; x++) world.solid.add(new class_2338(x, 65, 25));
        keys.field_6250 = 1;
        int ticks = 0;
        while (driven.getCarHealth() == 85f && ticks++ < 100) game.ticks(1);
        // The first crash costs 0.5.
        assertEquals(84.5f, driven.getCarHealth());
        game.ticks(19);
        assertEquals(84.5f, driven.getCarHealth());
        game.ticks(1);
        // Pressing against the wall costs nothing more for 19 ticks; the next loss of 0.5 comes on
        // the 20th tick.
        assertEquals(84f, driven.getCarHealth());
        class_1799 stored = new class_1799(class_1802.field_8620, 7);
        sneakUse(driven, new class_1799(class_1802.field_8162, 0));
        player.screen.inventory().method_5447(0, stored);
        // With health set to 0.5, the next crash destroys the car and drops the trunk's stack.
        load(driven, 0.5f, 25000);
        game.ticks(20);
        assertTrue(driven.method_31481());
        assertEquals(List.of(stored), world.dropped);
    }

    @Test
    void healthAndFuelAreSavedAndLoaded() {
        CarEntity car = drivenCar();
        car.method_64397(world, new class_1282(), 10);
        keys.field_6250 = 1;
        game.ticks(3);
        class_11372 saved = new class_11372();
        car.method_5647(saved);
        assertEquals(80f, saved.map.get("health"));
        // 3 ticks cost 2 units, in line with the 4 units for 5 ticks above.
        assertEquals(24998, saved.map.get("fuel"));

        CarEntity loaded = ModEntities.CAR.method_5883(world, null);
        loaded.method_5651(new class_11368(saved.map));
        assertEquals(80f, loaded.getCarHealth());
        assertEquals(24998, loaded.getFuel());
        loaded.method_5651(new class_11368(Map.of()));
        // With an empty map, missing keys reset to 85 health and 25000 fuel instead of keeping the
        // earlier 80 and 24998.
        assertEquals(85f, loaded.getCarHealth());
        assertEquals(25000, loaded.getFuel());
    }

    @Test
    void onlyTheFirstRidersInputCountsAndItIsClamped() {
        CarEntity car = game.spawnCar(field_11043);
        class_3222 driver = new class_3222(world);
        world.method_8649(driver);
        // The other player mounts first and becomes the driver, so the keys player's forward input
        // moves nothing.
        car.method_5688(driver, field_5808);
        car.method_5688(player, field_5808);
        game.ticks(1);
        keys.field_6250 = 1;
        game.ticks(3);
        assertEquals(0f, car.getCurrentSpeed());

        driver.method_5848();
        // With the driver gone the keys player controls the car; a forward of 3.5 acts as 1, one
        // tick of 0.05, and a NaN turn gives 0.
        ClientPlayNetworking.send(new DriveInputPacket(3.5f, Float.NaN));
        game.server.tick();
        assertEquals(0.05f, car.getCurrentSpeed(), 1e-6);
        assertEquals(0f, car.getCurrentTurnSpeed());
    }

    @Test
    void withoutInputTheCarSlowsAndEmptyItDriftsToAStopAndFalls() {
        CarEntity car = drivenCar();
        keys.field_6250 = 1;
        game.ticks(25);
        keys.field_6250 = 0;
        game.ticks(1);
        // Released at full speed 1.0, the car keeps 0.91 of it per tick.
        assertEquals(0.91f, car.getCurrentSpeed(), 1e-6);

        player.method_5848();
        game.ticks(1);
        // The empty car loses speed by the same 0.91 factor.
        assertEquals(0.91f * 0.91f, car.getCurrentSpeed(), 1e-6);
        game.ticks(30);
        // 0.91 squared times 0.91 to the 30th is about 0.05, yet the speed is exactly 0, so a
        // small speed is cut to zero.
        assertEquals(0f, car.getCurrentSpeed());

        car.method_5808(0.5, 70, 0.5, 0, 0);
        game.ticks(1);
        double y = car.method_23318();
        game.ticks(2);
        // In the air the drop per tick grows by 0.08, so the next two ticks fall 0.08 and then
        // 0.16.
        assertEquals(y - 0.08 - 0.16, car.method_23318(), 1e-9);
    }
}
