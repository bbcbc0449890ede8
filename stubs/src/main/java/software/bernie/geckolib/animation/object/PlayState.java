// Stand-in for GeckoLib's PlayState.
package software.bernie.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
