/*
 * Client-side mixin into class_4184 that, after method_19321 finishes, replaces the angles it set
 * whenever the focused entity is a class_746 riding a CarEntity outside third person. The yaw
 * comes from the car's field_5982 and method_36454 at tickProgress, and the pitch comes from the
 * entity's own method_5695.
 */
package com.example.mixin;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraUpdateMixin {
    /**
     * Shadowed so the injected code can call the target's own method_19325 with the new yaw and
     * pitch.
     */
    @Shadow protected abstract void method_19325(float yaw, float pitch);

    /**
     * TAIL placement means these angles override whatever method_19321 assigned earlier in the
     * same call.
     */
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void syncCameraYaw(
            class_1937 area,
            class_1297 focusedEntity,
            boolean thirdPerson,
            boolean inverseView,
            float tickProgress,
            CallbackInfo ci
    ) {
        // 一人称 only here; third-person we let default behavior run
        if (thirdPerson) return;

        if (focusedEntity instanceof class_746 player
                && player.method_5854() instanceof CarEntity car) {
            // Interpolate yaw between previous and current frame
            float yaw   = class_3532.method_17821(tickProgress, car.field_5982, car.method_36454());
            float pitch = focusedEntity.method_5695(tickProgress);
            method_19325(yaw, pitch);
        }
    }
}
