package com.pelvilia.game.doodlemoto.app;

import com.badlogic.gdx.physics.box2d.Box2D;
import com.pelvilia.game.doodlemoto.scene.MenuScene;

/**
 * The start: loads Box2D, runs the main menu and ticks the director until stopped.
 */
public class GameApp {
    public static boolean debug = false;
    // Set by GameScene as it is built; the physics nodes read input through it.
    public static GameController controller;

    public static void main(String[] args) throws InterruptedException {
        Box2D.init();
        org.cocos2d.e.c.e().runScene(MenuScene.create());
        org.cocos2d.e.c.e().loop();
    }
}
