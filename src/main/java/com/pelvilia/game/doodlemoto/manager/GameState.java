package com.pelvilia.game.doodlemoto.manager;

import com.pelvilia.game.doodlemoto.scene.GameScene;

/**
 * The chosen level (1-based: world 2, level 5 loads level2_5.plhs) and the kind of scene running.
 */
public class GameState {
    private static final GameState INSTANCE = new GameState();
    public static int worldIndex = 1;
    public static int levelIndex = 1;
    // 2 while the game scene runs, so its onExit keeps the shared sheets for the next one.
    public int sceneType;

    public static GameState getInstance() {
        return INSTANCE;
    }

    public void startLevel() {
        sceneType = 2;
        org.cocos2d.e.c.e().runScene(GameScene.create());
    }
}
