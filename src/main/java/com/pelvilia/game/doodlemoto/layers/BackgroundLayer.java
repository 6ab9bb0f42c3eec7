package com.pelvilia.game.doodlemoto.layers;

import org.cocos2d.layers.CCLayer;

/**
 * Behind the game; its art is not shipped, so it is a plain layer.
 */
public class BackgroundLayer extends CCLayer {
    public static BackgroundLayer create() {
        return new BackgroundLayer();
    }
}
