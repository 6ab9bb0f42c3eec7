/*
 * Builds the scene CCBReader reads from gamemenu.ccb and returns it unchanged.
 */
package com.pelvilia.game.doodlemoto.scene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class MenuScene {
	
	public static CCScene create(){
		CCScene scene = CCBReader.sceneWithNodeGraphFromFile("gamemenu.ccb");
		return scene;
	}

}
