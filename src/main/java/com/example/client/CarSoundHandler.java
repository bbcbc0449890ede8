/*
 * Tracks one car's movement across client ticks, starting a CarEngineSound when the car begins
 * moving and stopping it when the car halts, is removed or is dead. wasMoving holds the previous
 * tick's state, so the two changes are detected by comparing it with the current one.
 */
package com.example.client;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class CarSoundHandler {

    private boolean wasMoving = false;
    private CarEngineSound loopSound = null;

    public void tick(CarEntity car) {
        if (car.method_31481() || !car.method_5805()) {
            stopSound();
            return;
        }
        boolean isMoving = Math.abs(car.getCurrentSpeed()) > 0.01f;
        // A loop starts only on the change from stopped to moving, so a new sound is not queued
        // every tick while the car keeps moving.
        if (isMoving && !wasMoving) {
            loopSound = new CarEngineSound(car);
            class_310.method_1551().method_1483().method_4873(loopSound);
        } else if (!isMoving && wasMoving) {
            stopSound();
        }
        wasMoving = isMoving;
    }

    /**
     * Also works when no sound is playing; resetting wasMoving means the next movement starts a
     * fresh loop.
     */
    public void stopSound() {
        if (loopSound != null) {
            class_310.method_1551().method_1483().method_4870(loopSound);
            loopSound = null;
        }
        wasMoving = false;
    }
}
