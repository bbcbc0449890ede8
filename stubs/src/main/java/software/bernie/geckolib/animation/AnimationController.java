// Stand-in for GeckoLib's AnimationController: records the animation it plays.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animation.object.PlayState;

public class AnimationController<T> {
    public final String name;
    private final StateHandler<T> handler;
    public String playing;

    /**
     * transitionTicks is ignored here; GeckoLib uses it to blend between animations.
     */
    public AnimationController(String name, int transitionTicks, StateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void reset() { playing = null; }

    public void process() {
        if (handler.handle(new AnimationTest<>(this)) == PlayState.STOP) playing = null;
    }

    public interface StateHandler<T> {
        PlayState handle(AnimationTest<T> test);
    }

    public record AnimationTest<T>(AnimationController<T> controller) {
        public PlayState setAndContinue(RawAnimation animation) {
            controller.playing = animation.loop;
            return PlayState.CONTINUE;
        }
    }
}
