// Stand-in for the engine's action base: advances on its node each tick until done.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    protected CCNode target;
    protected float duration;
    protected float elapsed;

    public void start(CCNode node) {
        target = node;
        elapsed = 0;
    }

    public boolean isDone() {
        return elapsed >= duration;
    }

    /** The time of the last step that this action did not use. */
    public float leftover() {
        return elapsed - duration;
    }

    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    /** t runs from 0 to 1 over the duration. */
    protected void update(float t) {
    }
}
