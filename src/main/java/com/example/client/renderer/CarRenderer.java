/*
 * Draws CarEntity through GeckoLib with a CarModel, using a client-only render state that is both
 * a class_10017 and a GeoRenderState. createRenderState builds a new CarRenderState on every call,
 * and each state keeps its own ticket map, which getDataMap exposes.
 */
package com.example.client.renderer;

import com.example.client.model.CarModel;
import com.example.entity.CarEntity;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_5617;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CarRenderer extends GeoEntityRenderer<CarEntity, CarRenderer.CarRenderState> {

    public CarRenderer(class_5617.class_5618 ctx) {
        super(ctx, new CarModel());
    }

    @Override
    public CarRenderState createRenderState(CarEntity animatable, Void relatedObject) {
        return new CarRenderState();
    }

    @Environment(EnvType.CLIENT)
    public static class CarRenderState extends class_10017 implements GeoRenderState {
        /**
         * Reference2ObjectOpenHashMap compares keys by identity, so each DataTicket instance is a
         * separate key even if two tickets are equal by equals.
         */
        private final Map<DataTicket<?>, Object> dataMap = new Reference2ObjectOpenHashMap<>();

        public Map<DataTicket<?>, Object> getDataMap() {
            return this.dataMap;
        }
    }
}
