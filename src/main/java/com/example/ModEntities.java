/*
 * Registers the car entity type under pdcar:car. It is built from CarEntity::new, with 3.0 and 2.5
 * passed to method_17687 and a registry key made from the same identifier.
 */
package com.example;

import com.example.entity.CarEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntities {

    public static final class_1299<CarEntity> CAR = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("pdcar", "car"),
            class_1299.class_1300.method_5903(CarEntity::new, class_1311.field_17715)
                    .method_17687(3.0f, 2.5f)
                    .method_5905(class_5321.method_29179(class_7924.field_41266,
                            class_2960.method_60655("pdcar", "car")))
    );

    /**
     * Left empty; calling it loads the class, which runs the static CAR registration.
     */
    public static void init() {
        // Force static init
    }
}
