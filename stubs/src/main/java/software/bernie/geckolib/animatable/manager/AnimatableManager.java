// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.animatable.manager;

import java.util.List;
import software.bernie.geckolib.animation.AnimationController;

public class AnimatableManager {
    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
