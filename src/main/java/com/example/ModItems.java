/*
 * Registers the pdcar:car_spawn_egg item, adds it to an item group and defines what happens when
 * it is used on a block. Use spawns a CarEntity only in a class_3218 world. The car is created
 * from ModEntities.CAR, centered on the position from method_8037().method_10084() and given a yaw
 * taken from the context. It is then added to the world, and one item is removed unless the player
 * check fails.
 */
package com.example;

import com.example.entity.CarEntity;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    public static final class_1792 CAR_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("pdcar", "car_spawn_egg"),
            new CarSpawnItem(new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197,
                            class_2960.method_60655("pdcar", "car_spawn_egg"))))
    );

    /**
     * Adds CAR_SPAWN_EGG to the entries of the group class_7706.field_41060 through a Fabric event
     * callback.
     */
    public static void init() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(CAR_SPAWN_EGG));
    }

    static class CarSpawnItem extends class_1792 {
        public CarSpawnItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            class_1937 world = context.method_8045();
            // In any other world type no car is created, but field_5812 is still returned.
            if (world instanceof class_3218 serverWorld) {
                class_2338 pos = context.method_8037().method_10084();
                CarEntity car = ModEntities.CAR.method_5883(serverWorld, class_3730.field_16465);
                // method_5883 may return null; then no car is placed and no item is consumed.
                if (car != null) {
                    float yaw = context.method_8042().method_10153().method_10144();
                    // Adding 0.5 to x and z centers the car in the block column (block x 10 gives
                    // 10.5); pitch is 0.
                    car.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
                    serverWorld.method_8649(car);
                    // An item is consumed only when a player is present and method_68878 returns
                    // false for that player.
                    if (context.method_8036() != null && !context.method_8036().method_68878()) {
                        context.method_8041().method_7934(1);
                    }
                }
            }
            return class_1269.field_5812;
        }
    }
}
