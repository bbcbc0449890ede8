/*
 * Carries a client's forward and strafe input to the server as two floats. CODEC writes forward
 * then strafe and reads them back in that same order, so its two lambdas must stay in step.
 * register() binds ID to CODEC for client-to-server payloads and installs a receiver. The receiver
 * moves onto the server thread, checks that the sender's vehicle is a CarEntity whose method_31483
 * result is that same player, and passes clamped values to setDriverInput.
 */
package com.example;

import com.example.entity.CarEntity;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Packet sent from the client each tick while riding a car, containing forward/strafe input.
 * The server applies these values to the car if the sender is its driver.
 */
public record DriveInputPacket(float forward, float strafe) implements class_8710 {
    public static final class_8710.class_9154<DriveInputPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pdcar", "drive_input"));

    public static final class_9139<class_2540, DriveInputPacket> CODEC =
            class_9139.method_56438(
                    (value, buf) -> { buf.method_52941(value.forward()); buf.method_52941(value.strafe()); },
                    buf -> new DriveInputPacket(buf.readFloat(), buf.readFloat())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Non-finite input (NaN or an infinity) becomes 0. Any other value is clamped to [-1, 1]: 3.5
     * becomes 1.0 and -0.2 passes unchanged.
     */
    private static float clampInput(float value) {
        if (!Float.isFinite(value)) return 0.0f;
        return Math.max(-1.0f, Math.min(1.0f, value));
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            // Entity access is deferred to server.execute rather than done directly in the
            // receiver callback.
            context.server().execute(() -> {
                var vehicle = context.player().method_5854();
                if (vehicle instanceof CarEntity car && car.method_31483() == context.player()) {
                    car.setDriverInput(clampInput(payload.forward()), clampInput(payload.strafe()));
                }
            });
        });
    }
}
