/*
 * Base for the physics nodes: it has empty update, onEnter and onExit hooks for subclasses, plus
 * input helpers that forward to GameApp.controller, which GameScene sets to itself.
 */
package com.pelvilia.game.doodlemoto.physics;

import com.pelvilia.game.doodlemoto.app.GameApp;
import com.pelvilia.game.doodlemoto.input.InputKey;

import org.cocos2d.e.i;

public abstract class PhysicsNode extends i {
	public void update(float dt) {
	}

	protected boolean isInputActive(InputKey key) {
		return GameApp.controller.isKeyDown(key);
	}

	protected int getInputState(InputKey key) {
		return GameApp.controller.getKeyState(key);
	}

	@Override
	public void onEnter() {
	}

	@Override
	public void onExit() {
	}
}
