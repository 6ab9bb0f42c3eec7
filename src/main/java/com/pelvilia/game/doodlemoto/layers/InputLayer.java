package com.pelvilia.game.doodlemoto.layers;

import com.pelvilia.game.doodlemoto.input.InputKey;

import org.cocos2d.layers.CCLayer;

/**
 * The state of each key, set by the touch screen's buttons: 0 is released, otherwise the lean the
 * rider takes (negative for TiltBack).
 */
public class InputLayer extends CCLayer {
    private final int[] states = new int[InputKey.values().length];

    public static InputLayer create() {
        return new InputLayer();
    }

    public boolean isKeyDown(InputKey key) {
        return getKeyState(key) != 0;
    }

    public int getKeyState(InputKey key) {
        return states[key.ordinal()];
    }

    public void setKeyState(InputKey key, int state) {
        states[key.ordinal()] = state;
    }
}
