// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1297 {
    private static int nextId;
    public int id = nextId++;
    final class_1299<?> type;
    public class_1937 world;
    public double x, y, z;
    class_243 velocity = new class_243(0, 0, 0);
    public float yaw, pitch, field_5982;
    public boolean sneaking, removed, onGround, field_5976, field_23807;
    protected final class_2945 field_6011;
    class_1297 vehicle;
    final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.tracker;
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5749(class_11368 view) {}
    protected void method_5652(class_11372 view) {}
    public void method_5651(class_11368 view) { method_5749(view); }
    public void method_5647(class_11372 view) { method_5652(view); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_5847(float headYaw) {}
    public void method_5636(float bodyYaw) {}
    /**
     * Ignores the tick progress, whereas Minecraft interpolates from the previous pitch.
     */
    public float method_5695(float tickProgress) { return pitch; }
    public boolean method_24828() { return onGround; }
    public class_1937 method_73183() { return world; }
    public int method_5628() { return id; }
    public class_1299<?> method_5864() { return type; }
    public boolean method_5715() { return sneaking; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }

    public void method_31472() {
        removed = true;
        world.entities.remove(id);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = this.field_5982 = yaw;
        this.pitch = pitch;
    }

    public void method_5773() { field_5982 = yaw; }

    /**
     * Collision tests only the one block at the target position and the block below it, not the
     * entity's bounding box as Minecraft does.
     */
    public void method_5784(class_1313 type, class_243 move) {
        int bx = (int) Math.floor(x + move.field_1352), bz = (int) Math.floor(z + move.field_1350);
        field_5976 = world.solid.contains(new class_2338(bx, (int) Math.floor(y), bz));
        if (!field_5976) {
            x += move.field_1352;
            z += move.field_1350;
        }
        int below = (int) Math.floor(y + move.field_1351 - 1e-6);
        onGround = move.field_1351 <= 0 && world.solid.contains(new class_2338((int) Math.floor(x), below, (int) Math.floor(z)));
        y = onGround ? below + 1 : y + move.field_1351;
        if (onGround) method_18800(velocity.field_1352, 0, velocity.field_1350);
    }

    public class_1297 method_5854() { return vehicle; }
    public List<class_1297> method_5685() { return passengers; }
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean method_5626(class_1297 passenger) { return passengers.contains(passenger); }
    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }

    public boolean method_5804(class_1297 vehicle) {
        if (this.vehicle != null || !vehicle.method_5818(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle == null) return;
        class_1297 old = vehicle;
        vehicle = null;
        old.passengers.remove(this);
        if (this instanceof class_1309 living) {
            class_243 p = old.method_24829(living);
            x = p.field_1352;
            y = p.field_1351;
            z = p.field_1350;
        }
    }

    /**
     * Returns the vehicle's own position, whereas Minecraft searches for a free spot beside the
     * vehicle.
     */
    public class_243 method_24829(class_1309 passenger) { return new class_243(x, y, z); }

    public void method_5842() {
        method_5773();
        if (vehicle != null) vehicle.method_5865(this, (e, px, py, pz) -> { e.x = px; e.y = py; e.z = pz; });
    }

    /**
     * Places the passenger at the vehicle's exact position, without the riding offset that
     * Minecraft adds.
     */
    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        positionUpdater.accept(passenger, x, y, z);
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
