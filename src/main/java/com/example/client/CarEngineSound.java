/*
 * A sound tied to one CarEntity, using CAR_ENGINE_LOOP. The constructor sets its inherited fields
 * and copies the car's coordinates. The method_16896 override either copies the coordinates again
 * or, once the car is removed, dead or at an absolute speed of 0.01 or less, calls method_24876
 * and returns.
 */
package com.example.client;

import com.example.ModSounds;
import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class CarEngineSound extends class_1101 {

    private final CarEntity car;

    public CarEngineSound(CarEntity car) {
        super(ModSounds.CAR_ENGINE_LOOP, class_3419.field_15254, class_1113.method_43221());
        this.car = car;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 1.0f;
        this.field_5441 = 1.0f;
        // Coordinates are narrowed to float, so the sound starts at the car's position.
        this.field_5439 = (float) car.method_23317();
        this.field_5450 = (float) car.method_23318();
        this.field_5449 = (float) car.method_23321();
        this.field_5440 = class_1113.class_1114.field_5476;
    }

    @Override
    public void method_16896() {
        // Uses the same 0.01 threshold as CarSoundHandler's isMoving, so the sound ends itself
        // under the same condition in which the handler stops it.
        if (car.method_31481() || !car.method_5805() || Math.abs(car.getCurrentSpeed()) <= 0.01f) {
            this.method_24876();
            return;
        }
        this.field_5439 = (float) car.method_23317();
        this.field_5450 = (float) car.method_23318();
        this.field_5449 = (float) car.method_23321();
    }

    @Override
    public boolean method_4785() {
        return true;
    }
}
