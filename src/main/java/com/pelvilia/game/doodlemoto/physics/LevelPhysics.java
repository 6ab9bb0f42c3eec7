/*
 * Builds the level's physics from the .plhs file named by the current world and level when
 * constructed, and stores what the loader returns as levelData. On exit it calls the loader again
 * after the base onExit.
 */
package com.pelvilia.game.doodlemoto.physics;

import com.badlogic.gdx.physics.box2d.World;
import com.pelvilia.game.doodlemoto.app.GameApp;
import com.pelvilia.game.doodlemoto.manager.GameState;

import org.cocos2d.j.f;
import org.cocos2d.layers.CCLayer;

public class LevelPhysics extends PhysicsNode {
	private org.cocos2d.c.c levelLoader;
	private f levelData;

	public LevelPhysics(World world, CCLayer layer) {
		loadLevel(world, layer);
	}

	private void loadLevel(World world, CCLayer layer) {
		this.levelLoader = new org.cocos2d.c.c();
		// In debug builds true is passed to the loader before the file is named.
		if (GameApp.debug)
			this.levelLoader.a(true);
		this.levelLoader.a(getLevelFileName());
		this.levelLoader.a(world, layer);
		setLevelData(this.levelLoader.e());
	}

	private String getLevelFileName() {
		// worldIndex 2 and levelIndex 5 give "level2_5.plhs".
		return String.format("level%d_%d.plhs", GameState.worldIndex, GameState.levelIndex);
	}

	public f getLevelData() {
		return this.levelData;
	}

	public void setLevelData(f levelData) {
		this.levelData = levelData;
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public void onExit() {
		super.onExit();
		this.levelLoader.a();
	}

}
