package com.pelvilia.game.doodlemoto.app;

import com.pelvilia.game.doodlemoto.input.InputKey;

/**
 * What the physics nodes and the restart reach through GameApp.controller; GameScene implements it.
 */
public interface GameController {
    void pauseGame();

    boolean isKeyDown(InputKey key);

    int getKeyState(InputKey key);

    void resumeGame();

    void showLoading();

    void showPracticeHint();
}
