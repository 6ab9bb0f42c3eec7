/*
 * Returns the scene CCBReader builds from gamekoption.ccb; no state is kept.
 */
package com.pelvilia.game.doodlemoto.scene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

/**
 * 选项界面对应的场景
 *
 */
public class OptionScene {
	
	public static CCScene create(){
		return CCBReader.sceneWithNodeGraphFromFile("gamekoption.ccb");
	}

}
