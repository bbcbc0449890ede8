/*
 * Client-side mixin that, at the start of class_746's method_5842, copies a ridden CarEntity's
 * current and previous yaw onto the player's yaw, body and head fields, so the player turns with
 * the car.
 */
package com.example.mixin;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class CameraYawMixin {

    @Inject(method = "method_5842", at = @At("HEAD"))
    private void syncYawToCar(CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not declared as a
        // subtype of class_746.
        class_746 player = (class_746) (Object) this;

        if (player.method_5854() instanceof CarEntity car) {
            float carYaw = car.method_36454();
            float carLastYaw = car.field_5982;

            // 当前 yaw 与 last yaw（用于插值）
            player.method_36456(carYaw);
            player.field_5982 = carLastYaw;

            // body and head
            player.method_5636(carYaw);
            player.method_5847(carYaw);
            player.field_6220 = carLastYaw;
            player.field_6259 = carLastYaw;
        }
    }
}
