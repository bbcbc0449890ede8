// Stand-in for Minecraft's ServerWorld, with the entity tracking that copies it to the client world.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
    /**
     * Copies server entities directly into the client world, where Minecraft uses network packets
     * instead.
     */
    public void mirror(class_638 client) {
        for (class_1297 entity : entities.values()) {
            class_1297 copy = client.method_8469(entity.id);
            if (copy == null) {
                if (entity.type == null) continue;
                copy = entity.type.method_5883(client, null);
                copy.id = entity.id;
                client.method_8649(copy);
            }
            if (copy instanceof class_746) continue;
            copy.x = entity.x;
            copy.y = entity.y;
            copy.z = entity.z;
            copy.yaw = entity.yaw;
            copy.field_5982 = entity.field_5982;
            copy.field_6011.values.putAll(entity.field_6011.values);
        }
        for (class_1297 copy : new ArrayList<>(client.entities.values())) {
            class_1297 entity = method_8469(copy.id);
            if (entity == null) {
                copy.method_31472();
                continue;
            }
            class_1297 vehicle = entity.vehicle == null ? null : client.method_8469(entity.vehicle.id);
            if (copy.vehicle == vehicle) continue;
            copy.method_5848();
            if (vehicle != null) copy.method_5804(vehicle);
        }
    }
}
