// Stand-in for GeckoLib's AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

/**
 * One controller list, filled on first use; GeckoLib keeps a manager per id.
 */
public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager.ControllerRegistrar registrar;

    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }

    public List<AnimationController<?>> getControllers() {
        if (registrar == null) {
            registrar = new AnimatableManager.ControllerRegistrar(new ArrayList<>());
            animatable.registerControllers(registrar);
        }
        return registrar.controllers();
    }
}
