/*
 * Supplies GeckoLib with the geometry, texture and animation locations for CarEntity, all in the
 * "pdcar" namespace, and is loaded only in the client environment.
 */
package com.example.client.model;

import com.example.entity.CarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CarModel extends GeoModel<CarEntity> {
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("pdcar", "entity/g_63");
    }
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655("pdcar", "textures/entity/g_63.png");
    }
    /**
     * Unlike the two methods above, this one receives the entity rather than a render state, and
     * it returns the same path as the model resource.
     */
    @Override public class_2960 getAnimationResource(CarEntity animatable) {
        return class_2960.method_60655("pdcar", "entity/g_63");
    }
}
