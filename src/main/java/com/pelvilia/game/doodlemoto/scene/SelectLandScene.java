/*
 * Returns the scene CCBReader builds from stickselectland.ccb; no state is kept.
 */
package com.pelvilia.game.doodlemoto.scene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class SelectLandScene {
	
	public static CCScene create(){
		return CCBReader.sceneWithNodeGraphFromFile("stickselectland.ccb");
	}

}
