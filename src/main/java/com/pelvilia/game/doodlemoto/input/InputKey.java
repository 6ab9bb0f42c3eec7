/*
 * The four controls whose states InputLayer keeps by ordinal.
 */
package com.pelvilia.game.doodlemoto.input;

public enum InputKey {
    TiltBack, TiltFore, SpeedUp, Brake
}
