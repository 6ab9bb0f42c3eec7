package com.pelvilia.game.doodlemoto.layers;

import org.cocos2d.layers.CCLayer;

/**
 * Over the background, under the game; its art is not shipped, so it is a plain layer.
 */
public class OverlayLayer extends CCLayer {
    public static OverlayLayer create(GameLayer gameLayer) {
        return new OverlayLayer();
    }
}
