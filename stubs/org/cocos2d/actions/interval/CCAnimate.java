// Stand-in for the engine's animate action: shows the animation's frames on the sprite, delay
// seconds each.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.e.a;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.nodes.CCNode;

public class CCAnimate extends CCAction {
    private a animation;
    private boolean restore;
    private j original;

    public static CCAnimate action(a animation, boolean restore) {
        CCAnimate animate = new CCAnimate();
        animate.animation = animation;
        animate.restore = restore;
        animate.duration = animation.delay * animation.frames.size();
        return animate;
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        original = ((i) node).getDisplayFrame();
    }

    @Override
    protected void update(float t) {
        int count = animation.frames.size();
        if (count == 0)
            return;
        i sprite = (i) target;
        if (t >= 1 && restore)
            sprite.setDisplayFrame(original);
        else
            sprite.setDisplayFrame(animation.frames.get(Math.min((int) (t * count), count - 1)));
    }
}
