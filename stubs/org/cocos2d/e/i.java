// Stand-in for the engine's sprite (headless): a node that shows one frame.
package org.cocos2d.e;

import org.cocos2d.nodes.CCNode;

public class i extends CCNode {
    private j frame;

    public static i a(j frame) {
        i sprite = new i();
        sprite.setDisplayFrame(frame);
        return sprite;
    }

    public static i a(String file, boolean unused) {
        return a(new j(file));
    }

    public void setDisplayFrame(j frame) {
        this.frame = frame;
    }

    public j getDisplayFrame() {
        return frame;
    }
}
