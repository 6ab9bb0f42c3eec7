// Stand-in for the engine's animate action: shows the animation's frames on the sprite, delay
// seconds each. The game passes restore false, so the last frame stays.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.e.a;
import org.cocos2d.e.i;

public class CCAnimate extends CCAction {
    private a animation;

    public static CCAnimate action(a animation, boolean restore) {
        CCAnimate animate = new CCAnimate();
        animate.animation = animation;
        animate.duration = animation.delay * animation.frames.size();
        return animate;
    }

    @Override
    protected void update(float t) {
        int count = animation.frames.size();
        ((i) target).setDisplayFrame(animation.frames.get(Math.min((int) (t * count), count - 1)));
    }
}
