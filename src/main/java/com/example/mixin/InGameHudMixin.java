/*
 * Client-side mixin that, after class_329's method_1753 runs, draws a panel on the right side of
 * the screen while the local player rides a CarEntity, showing a fixed label and the car's speed.
 */
package com.example.mixin;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void renderCarHud(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Returning early keeps the later field_1724 uses from being null.
        if (client.field_1724 == null) return;

        class_1657 player = client.field_1724;
        class_1297 vehicle = player.method_5854();
        if (!(vehicle instanceof CarEntity car)) return;

        // 速度 blocks/sec（近似）
        double speed = Math.sqrt(
                car.method_18798().field_1352 * car.method_18798().field_1352 +
                        car.method_18798().field_1350 * car.method_18798().field_1350
        ) * 20;

        // HUD 位置
        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();
        int panelW = 130;
        int panelH = 50;

        // Sets a 10px right margin, so a screenW of 480 makes the panel span x 340 to 470.
        int panelX = screenW - panelW - 10;
        // Centres the panel vertically, so a screenH of 270 gives panelY = 135 - 25 = 110.
        int panelY = screenH / 2 - panelH / 2;

        // 背景
        context.method_25294(
                panelX,
                panelY,
                panelX + panelW,
                panelY + panelH,
                0xDD000000 // 黑色半透明
        );

        // 文本
        context.method_27535(client.field_1772, class_2561.method_43470("G63"), panelX + 50, panelY + 10, 0xFFFFD700);
        // Speed is the magnitude of velocity components field_1352 and field_1350 times 20, so
        // components 0.3 and 0.4 give 0.5 × 20, shown as "10.0 blk/s".
        context.method_27535(client.field_1772, class_2561.method_43470(String.format("%.1f blk/s", speed)), panelX + 10, panelY + 28, 0xFFFFFFFF);
    }
}
