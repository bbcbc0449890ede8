/*
 * Creates and registers the two car sound events under the pdcar namespace; both fields are set
 * when the class loads.
 */
package com.example;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 CAR_ENGINE_START = register("car.engine.start");
    public static final class_3414 CAR_ENGINE_LOOP  = register("car.engine.loop");

    /**
     * Builds a pdcar identifier from the name, so "car.engine.loop" becomes pdcar:car.engine.loop,
     * and registers a sound event under that same id.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655("pdcar", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Left empty; calling it forces the static fields above to be initialized.
     */
    public static void initialize() {
        // Force class init
    }
}
