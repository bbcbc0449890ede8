// Stand-in for GeckoLib's GeoEntityRenderer: finds the model's files and runs the controllers; draws nothing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Throws IllegalStateException when the texture file is not on the classpath, where Minecraft
 * falls back to its missing-texture image instead of failing.
 */
public abstract class GeoEntityRenderer<T extends class_1297 & GeoEntity, R extends class_10017 & GeoRenderState> extends class_897<T, R> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public abstract R createRenderState(T animatable, Void relatedObject);

    @Override
    public void render(T animatable) {
        R state = createRenderState(animatable, null);
        require("geckolib/models/", model.getModelResource(state), ".geo.json");
        require("", model.getTextureResource(state), "");
        require("geckolib/animations/", model.getAnimationResource(animatable), ".animation.json");
        animatable.getAnimatableInstanceCache().getControllers().forEach(AnimationController::process);
    }

    private static void require(String folder, class_2960 id, String suffix) {
        String path = "assets/" + id.namespace() + "/" + folder + id.path() + suffix;
        if (ClassLoader.getSystemResource(path) == null) throw new IllegalStateException("missing " + path);
    }
}
