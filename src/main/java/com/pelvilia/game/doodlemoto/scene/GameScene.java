/*
 * Runs the in-game scene. The constructor hands three .plist names to k.a(), registers the scene
 * as GameApp.controller and stacks the background, overlay, game, HUD and input layers. As
 * controller it answers key queries from the input layer, which is how the PhysicsNode subclasses
 * read input, and it pauses and resumes the game layer. It also runs the restart path: showLoading
 * hides the HUD, shows a loading sprite and after 0.5 s calls ccsreGame, which starts the level
 * through GameState.
 */
package com.pelvilia.game.doodlemoto.scene;

import com.pelvilia.game.doodlemoto.app.GameApp;
import com.pelvilia.game.doodlemoto.app.GameController;
import com.pelvilia.game.doodlemoto.input.InputKey;
import com.pelvilia.game.doodlemoto.layers.BackgroundLayer;
import com.pelvilia.game.doodlemoto.layers.GameLayer;
import com.pelvilia.game.doodlemoto.layers.HudLayer;
import com.pelvilia.game.doodlemoto.layers.InputLayer;
import com.pelvilia.game.doodlemoto.layers.OverlayLayer;
import com.pelvilia.game.doodlemoto.manager.GameState;
import com.pelvilia.game.doodlemoto.manager.SoundManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.e.i;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.layers.CCScene;

public class GameScene extends CCScene implements GameController {

    private HudLayer hudLayer;
    private InputLayer inputLayer;
    private GameLayer gameLayer;

    private GameScene() {
        k cache = k.a();
        cache.a("gamepause.plist");
        cache.a("player_frames.plist");
        cache.a("gamehelp.plist");
        // Set before the layers are built, so any layer that reaches GameApp.controller during
        // setup finds this scene. The PhysicsNode input helpers also depend on it every update.
        GameApp.controller = this;
        addChild(BackgroundLayer.create());
        gameLayer = GameLayer.create();
        addChild(OverlayLayer.create(gameLayer));
        // At equal z-order, children added later draw above earlier ones, so the overlay sits
        // under the game layer and the input layer is on top.
        addChild(gameLayer);
        hudLayer = HudLayer.create(gameLayer);
        addChild(hudLayer);
        inputLayer = InputLayer.create();
        addChild(inputLayer);
        resetHud();
    }

    public static GameScene create() {
        return new GameScene();
    }

    @Override
    public void pauseGame() {
        // Only the game layer is paused and music is left alone, whereas resumeGame also resumes
        // the music.
        gameLayer.pause();
    }

    @Override
    public boolean isKeyDown(InputKey paramInputKey) {
        return inputLayer.isKeyDown(paramInputKey);
    }

    @Override
    public int getKeyState(InputKey paramInputKey) {
        return inputLayer.getKeyState(paramInputKey);
    }

    @Override
    public void resumeGame() {
        SoundManager.getInstance().resumeMusic();
        gameLayer.resume();
    }

    @Override
    public void showLoading() {
        hudLayer.setVisible(false);
        i localCCSprite = i.a("menu_loading.png", true);
        addChild(localCCSprite);
        localCCSprite.setAnchorPoint(0.5F, 0.5F);
        localCCSprite.setPosition(org.cocos2d.e.c.e().f().a / 2.0F, org.cocos2d.e.c.e().f().b / 2.0F);
        // The callback is looked up by the name "ccsreGame". With RiderPhysics' 4 s delay, a
        // finished ride reaches startLevel about 4.5 s after it ends.
        runAction(CCSequence.actions(CCDelayTime.action(0.5F), CCCallFunc.action(this, "ccsreGame")));
    }

    public void ccsreGame() {
        GameState.getInstance().startLevel();
    }

    @Override
    public void showPracticeHint() {
        org.cocos2d.j.g screenSize = org.cocos2d.e.c.e().f();
        i localCCSprite = i.a("menu_map_practive.png", true);
        // The hint is added to the HUD layer, so showLoading's hiding of the HUD hides it too.
        hudLayer.addChild(localCCSprite);
        localCCSprite.setPosition(screenSize.a / 2.0F, screenSize.b / 2.0F);
    }

    public void resetHud() {
        hudLayer.reset();
    }

    @Override
    public void onExit() {
        super.onExit();
        // When GameState's sceneType is 2 the six calls below are skipped. Otherwise each plist
        // from the constructor is passed to k.a() and its matching .png to m.a().
        if (GameState.getInstance().sceneType != 2) {
            k.a().b("gamepause.plist");
            m.a().b("gamepause.png");
            k.a().b("player_frames.plist");
            m.a().b("player_frames.png");
            k.a().b("gamehelp.plist");
            m.a().b("gamehelp.png");
        }
    }

}
