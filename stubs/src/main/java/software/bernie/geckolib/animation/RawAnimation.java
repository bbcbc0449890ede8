// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.animation;

public class RawAnimation {
    String loop;

    public static RawAnimation begin() { return new RawAnimation(); }

    /**
     * Overwrites; GeckoLib appends stages.
     */
    public RawAnimation thenLoop(String animation) {
        loop = animation;
        return this;
    }
}
