/*
 * Adds the pdcar:car_hud HUD element, which draws only while the local player's vehicle is a
 * CarEntity. It draws a 130 by 50 dark box, 10 units in from the right edge and vertically
 * centered. The box holds a gold "G63" label and the car's horizontal speed in blocks per second.
 */
package com.example.client;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class CarHud {

    public static void register() {
        HudElementRegistry.addLast(
                class_2960.method_60655("pdcar", "car_hud"),
                (context, tickCounter) -> {
                    class_310 client = class_310.method_1551();
                    // Skips drawing until both a player and a world exist, so the fields read
                    // below are never null.
                    if (client.field_1724 == null || client.field_1687 == null) return;

                    class_1657 player = client.field_1724;
                    class_1297 vehicle = player.method_5854();
                    if (!(vehicle instanceof CarEntity car)) return;

                    // Takes the length of the x and z velocity components and multiplies it by 20.
                    // For example, x 0.3 and z 0.4 give 0.5, shown as 10.0 blk/s; vertical motion
                    // is ignored.
                    double speed = Math.sqrt(
                            car.method_18798().field_1352 * car.method_18798().field_1352 +
                            car.method_18798().field_1350 * car.method_18798().field_1350
                    ) * 20;

                    int sw = client.method_22683().method_4486();
                    int sh = client.method_22683().method_4502();
                    int bw = 130;
                    int bh = 50;
                    // For a 480 by 270 window, x = 480 - 130 - 10 = 340 and y = 135 - 25 = 110.
                    int x = sw - bw - 10;
                    int y = (sh / 2) - (bh / 2);

                    context.method_25294(x, y, x + bw, y + bh, 0xDD000000);
                    context.method_27535(client.field_1772,
                            class_2561.method_43470("G63"), x + 50, y + 10, 0xFFFFD700);
                    context.method_27535(client.field_1772,
                            class_2561.method_43470(String.format("%.1f blk/s", speed)), x + 10, y + 28, 0xFFFFFFFF);
                }
        );
    }
}
