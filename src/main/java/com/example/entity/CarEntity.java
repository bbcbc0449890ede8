/*
 * Defines a rideable, GeckoLib-animated car whose speed, turn rate, health and fuel live in data
 * tracker entries rather than plain fields. Each tick, the branch where method_8608 is false turns
 * driver input from setDriverInput into new speed and turn values, drains fuel and writes the
 * results back. Every call then reads the tracked values again, adds turn to the yaw, points the
 * velocity along that yaw and moves. Health falls from damage calls and fast horizontal
 * collisions, and at zero the trunk inventory is dropped and method_31472 is called. Main-hand
 * interactions repair, refuel or open the trunk when method_5715 is true, and otherwise try
 * method_5804.
 */
package com.example.entity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_747;
import net.minecraft.class_8836;

import org.jspecify.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CarEntity extends class_8836 implements GeoEntity {

    /**
     * Created from this entity and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final int MAX_PASSENGERS = 4;
    /**
     * The 27 trunk slots are loaded in method_5749, saved in method_5652, edited by the trunk menu
     * and dropped when health reaches zero.
     */
    private final class_1277 inventory = new class_1277(27);

    // ── Physics constants ─────────────────────────────────────────────────────
    private static final float MAX_SPEED    = 1.0f;
    /**
     * Added to speed once per tick while forward input is held and fuel remains; from a standstill
     * it takes 20 ticks to reach MAX_SPEED.
     */
    private static final float ACCELERATION = 0.05f;
    private static final float BRAKE        = 0.05f;
    /**
     * Speed is multiplied by this value each tick when there is no input, so 1.0 falls to about
     * 0.91, then 0.83, and so on.
     */
    private static final float FRICTION     = 0.91f;
    /**
     * This is the largest turn per tick, reached only at full speed: turn is added to the yaw, and
     * the yaw is converted to radians with π/180.
     */
    private static final float TURN_SPEED   = 10f;

    // ── Health/Fuel constants ─────────────────────────────────────────────────
    public static final float MAX_HEALTH = 85f;
    /**
     * One unit drains per tick while the car moves with a driver, so a full tank lasts 25000
     * moving ticks.
     */
    public static final int   MAX_FUEL   = 25000;

    // ── DataTrackers ─────────────────────────────────────────────────────────
    private static final class_2940<Float>   SPEED  = class_2945.method_12791(CarEntity.class, class_2943.field_13320);
    private static final class_2940<Float>   TURN   = class_2945.method_12791(CarEntity.class, class_2943.field_13320);
    private static final class_2940<Float>   HEALTH = class_2945.method_12791(CarEntity.class, class_2943.field_13320);
    private static final class_2940<Integer> FUEL   = class_2945.method_12791(CarEntity.class, class_2943.field_13327);

    // ── Public stat accessors ─────────────────────────────────────────────────
    public float getCurrentSpeed()     { return field_6011.method_12789(SPEED); }
    public float getCurrentTurnSpeed() { return field_6011.method_12789(TURN); }
    public float getCarHealth()        { return field_6011.method_12789(HEALTH); }
    public int   getFuel()             { return field_6011.method_12789(FUEL); }

    /**
     * Returns a fraction, not a percentage: 42.5 health gives 0.5, and callers multiply by 100
     * before showing it.
     */
    public float getHealthPercent() { return getCarHealth() / MAX_HEALTH; }
    public float getFuelPercent()   { return getFuel() / (float) MAX_FUEL; }
    public boolean hasFuel()        { return getFuel() > 0; }

    /**
     * These values stay in place until setDriverInput is called again, and the tick reads them
     * only while method_5642 returns a class_1657.
     */
    private float driverForward = 0f;
    private float driverStrafe  = 0f;

    /** Sets the driver's forward and strafe input used by the next ticks. */
    public void setDriverInput(float forward, float strafe) {
        this.driverForward = forward;
        this.driverStrafe  = strafe;
    }
    private double lastX = 0, lastZ = 0;
    /**
     * Counts down once per tick in the method_8608-false branch; after a collision hit it is set
     * to 20, which blocks collision damage for the next 20 ticks.
     */
    private int hitCooldown = 0;

    private static final RawAnimation DRIVE_ANIM = RawAnimation.begin().thenLoop("animation.drive_wheels");
    /**
     * Assigned in registerControllers, because the controller's own predicate calls reset on it.
     */
    private AnimationController<CarEntity> wheelController;

    /**
     * Picks the prefix for the status text: 25 or less gives "§c", 26 to 60 gives "§e", and
     * anything above gives "§a". For example, 50 gives "§e".
     */
    private static String colorByPercent(int pct) {
        if (pct <= 25) return "§c";
        if (pct <= 60) return "§e";
        return "§a";
    }

    public CarEntity(class_1299<? extends CarEntity> type, class_1937 world) {
        super(type, world);
        this.field_23807 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SPEED,  0f);
        builder.method_56912(TURN,   0f);
        builder.method_56912(HEALTH, MAX_HEALTH);
        builder.method_56912(FUEL,   MAX_FUEL);
    }

    // ── Vehicle overrides ─────────────────────────────────────────────────────
    public float method_49476() { return 1.0f; }
    protected class_1792 method_7557()    { return class_1802.field_8162; }
    public boolean method_5863()      { return true; }
    public boolean method_30948(@Nullable class_1297 entity) { return true; }
    public boolean method_5810()            { return true; }

    // ── NBT ───────────────────────────────────────────────────────────────────
    protected void method_5749(class_11368 view) {
        this.field_6011.method_12778(HEALTH, view.method_71423("health", MAX_HEALTH));
        this.field_6011.method_12778(FUEL,   view.method_71424("fuel", MAX_FUEL));
        class_1262.method_5429(view, this.inventory.method_54454());
    }

    protected void method_5652(class_11372 view) {
        view.method_71464("health", this.getCarHealth());
        view.method_71465("fuel",     this.getFuel());
        class_1262.method_5426(view, this.inventory.method_54454());
    }

    // ── Damage ────────────────────────────────────────────────────────────────
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        float newHealth = Math.max(0f, getCarHealth() - amount * 0.5f);
        this.field_6011.method_12778(HEALTH, newHealth);
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14959, class_3419.field_15254, 0.8f,
                0.9f + world.field_9229.method_43057() * 0.2f);
        if (newHealth <= 0) {
            class_1264.method_5452(world, this, this.inventory);
            this.method_31472();
        }
        return true;
    }

    /**
     * Only the first passenger can control the car, and only when it is a class_1657; any other
     * first passenger gives null, so the engine logic treats the car as empty.
     */
    public class_1309 method_5642() {
        class_1297 first = this.method_31483();
        return first instanceof class_1657 player ? player : null;
    }

    // ── Tick ──────────────────────────────────────────────────────────────────
    @Override
    public void method_5773() {
        super.method_5773();

        // Gravity while airborne
        if (!this.method_24828()) {
            this.method_18799(this.method_18798().method_1031(0, -0.08, 0));
        }

        // These hold the previous tick's values and are the starting point for this tick's update.
        float spd  = this.field_6011.method_12789(SPEED);
        float turn = this.field_6011.method_12789(TURN);

        // Check if player is driving (has rider) — engine only runs when occupied
        class_1309 driver = this.method_5642();
        boolean hasDriver = driver instanceof class_1657;

        if (!this.method_73183().method_8608()) {
            if (hitCooldown > 0) hitCooldown--;
            lastX = this.method_23317();
            lastZ = this.method_23321();

            // Fuel only drains while actively moving
            if (hasDriver && Math.abs(spd) > 0.01f && getFuel() > 0) {
                this.field_6011.method_12778(FUEL, getFuel() - 1);
            }

            // Driver input only applies while occupied
            if (hasDriver) {
                boolean powered = hasFuel();
                // Example: at speed 0.97 with forward input, 0.97 + 0.05 is capped to 1.0. Forward
                // input without fuel skips this and falls through to the friction branch.
                if (powered && driverForward > 0)       spd = Math.min(spd + ACCELERATION, MAX_SPEED);
                else if (driverForward < 0) {
                    // Reverse input acts as a brake while moving forward, taking 0.05 per tick
                    // down to 0. Near standstill it reverses at 0.025 per tick down to -0.4,
                    // reached after 16 ticks. Neither step needs fuel.
                    if (spd > 0.01f) spd = Math.max(spd - BRAKE, 0f);
                    else             spd = Math.max(spd - BRAKE * 0.5f, -MAX_SPEED * 0.4f);
                } else {
                    spd *= FRICTION;
                    if (Math.abs(spd) < 0.01f) spd = 0f;
                }
                // This multiplier is applied on top of whichever branch ran, so a car without fuel
                // and without input loses speed at 0.91 × 0.97 ≈ 0.88 per tick.
                if (!powered) spd *= 0.97f; // gradual coast to stop

                // Steering needs motion. The target scales with speed, and turn moves 20% of the
                // way toward it each tick. Example: strafe 1 at speed 0.5 gives a target of -5, so
                // turn goes 0 → -1 → -1.8. Because the code uses abs, steering does not flip in
                // reverse.
                if (driverStrafe != 0 && Math.abs(spd) > 0.01f) {
                    float speedFactor = Math.abs(spd) / MAX_SPEED;
                    float targetTurn  = -driverStrafe * TURN_SPEED * speedFactor;
                    turn += (targetTurn - turn) * 0.2f;
                } else {
                    turn *= 0.85f;
                }
            } else {
                // Empty: drift to stop
                spd *= FRICTION;
                if (Math.abs(spd) < 0.05f) spd = 0f;
                turn *= 0.85f;
                if (Math.abs(turn) < 0.001f) turn = 0f;
            }

            // Writing to the tracker is what lets the method_8608-true side see the new speed and
            // turn.
            this.field_6011.method_12778(SPEED, spd);
            this.field_6011.method_12778(TURN, turn);
        }

        // Reading again means the method_8608-true side moves with the tracked values, while the
        // other side uses the values it just wrote.
        spd  = this.field_6011.method_12789(SPEED);
        turn = this.field_6011.method_12789(TURN);

        // The body yaw is set to the same new yaw so both stay aligned.
        this.method_36456(this.method_36454() + turn);
        this.method_5847(this.method_36454());
        float rad = this.method_36454() * 0.017453292f;
        // Vertical velocity is kept so gravity still applies. At yaw 0 the motion is (0, y, spd);
        // at yaw 90 it is about (-spd, y, 0).
        this.method_18800(-class_3532.method_15374(rad) * spd, this.method_18798().field_1351, class_3532.method_15362(rad) * spd);

        // Move with block collision
        this.method_5784(class_1313.field_6308, this.method_18798());

        // Collision damage when hitting something horizontally at high speed
        if (!this.method_73183().method_8608() && hitCooldown == 0 && field_5976 && Math.abs(spd) > 0.8f) {
            float impactDmg = Math.abs(spd) * 0.5f;
            float newHealth = Math.max(0f, getCarHealth() - impactDmg);
            this.field_6011.method_12778(HEALTH, newHealth);
            this.method_73183().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14959, class_3419.field_15254, 1f,
                    0.6f + (float)(Math.random() * 0.2f));
            hitCooldown = 20;
            if (newHealth <= 0) {
                class_1264.method_5452(this.method_73183(), this, this.inventory);
                this.method_31472();
            }
        }
    }

    // ── Interaction ───────────────────────────────────────────────────────────
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Any hand other than field_5808 is passed over with field_5811.
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        if (player.method_5715()) {
            if (player.method_6047().method_7909() == class_1802.field_8620) {
                if (!this.method_73183().method_8608()) {
                    // Each item repairs 8.5 health, a tenth of 85, and health is capped. For
                    // example, 80 becomes 85 and the message shows 100%. The item is consumed
                    // unless method_68878 is true.
                    if (getCarHealth() >= MAX_HEALTH) {
                        int pct = Math.round(getHealthPercent() * 100);
                        player.method_7353(class_2561.method_43470(colorByPercent(pct) + "Repair: " + pct + "% (already full)"), true);
                    } else {
                        float newHealth = Math.min(MAX_HEALTH, getCarHealth() + 8.5f);
                        this.field_6011.method_12778(HEALTH, newHealth);
                        if (!player.method_68878()) player.method_6047().method_7934(1);
                        int newPct = Math.round((newHealth / MAX_HEALTH) * 100);
                        player.method_7353(class_2561.method_43470(colorByPercent(newPct) + "Repair: " + newPct + "%"), true);
                        this.method_73183().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                                class_3417.field_14559, class_3419.field_15254, 0.8f, 1.0f);
                    }
                }
                // field_5812 is returned on both sides; health, the item count and the message
                // change only in the method_8608-false branch.
                return class_1269.field_5812;
            }
            if (player.method_6047().method_7909() == class_1802.field_8183) {
                if (!this.method_73183().method_8608()) {
                    // Refueling is refused at or above (int)(25000 × 0.95) = 23750. Each item adds
                    // 2500 and is capped, so 23749 becomes 25000.
                    if (getFuel() >= (int)(MAX_FUEL * 0.95f)) {
                        int pct = Math.round(getFuelPercent() * 100);
                        player.method_7353(class_2561.method_43470(colorByPercent(pct) + "Fuel: " + pct + "% (tank full)"), true);
                    } else {
                        int newFuel = Math.min(MAX_FUEL, getFuel() + (int)(MAX_FUEL * 0.10f));
                        this.field_6011.method_12778(FUEL, newFuel);
                        if (!player.method_68878()) player.method_6047().method_7934(1);
                        int newPct = Math.round((newFuel / (float) MAX_FUEL) * 100);
                        player.method_7353(class_2561.method_43470(colorByPercent(newPct) + "Fuel: " + newPct + "%"), true);
                        this.method_73183().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                                class_3417.field_15126, class_3419.field_15254, 0.8f, 1.0f);
                    }
                }
                return class_1269.field_5812;
            }
            // Trunk
            if (!this.method_73183().method_8608()) {
                // The menu is built over this entity's own inventory object, so items moved in it
                // change the stored trunk directly.
                player.method_17355(new class_747(
                        (syncId, playerInv, p) -> class_1707.method_19245(syncId, playerInv, inventory),
                        class_2561.method_43470("Trunk")
                ));
            }
            return class_1269.field_5812;
        }
        // The method_8608-true side always returns field_5812; the other side returns it only when
        // method_5804 succeeds.
        if (this.method_73183().method_8608() || player.method_5804(this)) {
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * Accepts new passengers while fewer than 4 are aboard.
     */
    protected boolean method_5818(class_1297 passenger) {
        return this.method_5685().size() < MAX_PASSENGERS;
    }

    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (!this.method_5626(passenger)) return;
        // The list index picks the seat, and index 0 is the passenger that method_5642 treats as
        // the driver. Any other index keeps zero forward and side offsets, at height 0.4.
        int index = this.method_5685().indexOf(passenger);
        double forward = 0, side = 0, height = 0.4;
        switch (index) {
            case 0 -> { forward =  0.5; side =  0.5; }
            case 1 -> { forward =  0.5; side = -0.6; }
            case 2 -> { forward = -0.5; side =  0.5; }
            case 3 -> { forward = -0.5; side = -0.6; }
        }
        // The seat offset is rotated by the negative yaw in radians and then added to the car's
        // position, so seats turn with the car.
        class_243 offset = new class_243(side, height, forward).method_1024((float) -(this.method_36454() * Math.PI / 180.0));
        positionUpdater.accept(passenger,
                this.method_23317() + offset.field_1352, this.method_23318() + offset.field_1351, this.method_23321() + offset.field_1350);
    }

    /**
     * Every passenger dismounts at the same point, 2.5 blocks out along (cos yaw, sin yaw) and 0.5
     * higher; yaw 0 gives +2.5 on x.
     */
    public class_243 method_24829(class_1309 passenger) {
        float yawRad = (float)(this.method_36454() * Math.PI / 180.0);
        double sideX = Math.cos(yawRad) * 2.5;
        double sideZ = Math.sin(yawRad) * 2.5;
        return new class_243(this.method_23317() + sideX, this.method_23318() + 0.5, this.method_23321() + sideZ);
    }

    // ── GeckoLib ──────────────────────────────────────────────────────────────
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate reads the tracked SPEED, so it sees synced motion. Above 0.001 it loops
        // DRIVE_ANIM; otherwise it resets the controller before returning STOP.
        wheelController = new AnimationController<>("wheels", 0, animTest -> {
            if (Math.abs(this.field_6011.method_12789(SPEED)) > 0.001f) {
                return animTest.setAndContinue(DRIVE_ANIM);
            }
            wheelController.reset();
            return PlayState.STOP;
        });
        controllers.add(wheelController);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
}
