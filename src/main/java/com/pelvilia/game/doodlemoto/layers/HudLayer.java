package com.pelvilia.game.doodlemoto.layers;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

/**
 * The HUD over the game; its art is not shipped, so it holds only what the scene adds to it.
 */
public class HudLayer extends CCLayer {
    public static HudLayer create(GameLayer gameLayer) {
        return new HudLayer();
    }

    /** Shows the HUD again without what was added to it, such as the practice hint. */
    public void reset() {
        for (CCNode child : new java.util.ArrayList<>(getChildren()))
            removeChild(child);
        setVisible(true);
    }
}
