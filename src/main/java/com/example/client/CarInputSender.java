/*
 * Called every client tick from ExampleModClient. While the player's vehicle is a CarEntity, it
 * sends the player's field_6250 and field_6212 values as forward and strafe in a DriveInputPacket.
 * Nothing is sent when the player or world is missing or when the vehicle is of another type.
 */
package com.example.client;

import com.example.DriveInputPacket;
import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class CarInputSender {

    public static void tick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_1297 vehicle = client.field_1724.method_5854();
        if (!(vehicle instanceof CarEntity)) return;

        class_1657 player = client.field_1724;
        float forward = player.field_6250;
        float strafe  = player.field_6212;

        // Values go out unclamped; the server's receiver clamps them and applies them only when
        // the sender is the driver.
        ClientPlayNetworking.send(new DriveInputPacket(forward, strafe));
    }
}
