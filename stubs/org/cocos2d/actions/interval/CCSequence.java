// Stand-in for the engine's sequence: runs its actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private CCAction[] actions;
    private int index;

    public static CCSequence actions(CCAction... actions) {
        CCSequence sequence = new CCSequence();
        sequence.actions = actions;
        return sequence;
    }

    @Override
    public void start(CCNode node) {
        super.start(node);
        index = 0;
        actions[0].start(node);
    }

    @Override
    public boolean isDone() {
        return index >= actions.length;
    }

    @Override
    public void step(float dt) {
        while (index < actions.length) {
            CCAction current = actions[index];
            current.step(dt);
            if (!current.isDone())
                return;
            dt = current.leftover();
            if (++index < actions.length)
                actions[index].start(target);
        }
    }
}
