// Stand-in for the engine's delay: does nothing for its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;

public class CCDelayTime extends CCAction {
    public static CCDelayTime action(float seconds) {
        CCDelayTime delay = new CCDelayTime();
        delay.duration = seconds;
        return delay;
    }
}
