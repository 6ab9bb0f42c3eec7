/*
 * Wraps the node graph CCBReader reads from gameshowland.ccb in a new scene, and exposes three
 * public mode constants valued 1, 2 and 3.
 */
package com.pelvilia.game.doodlemoto.scene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class ShowLandScene {
	
	public static int MODE_SINGLE = 1;
	public static int MODE_DOUBLE = 2;
	public static int MODE_TRIPLE = 3;
	
	public static CCScene create(){
		CCScene scene = CCScene.node();
		// Unlike the other scene classes, this one reads a node graph rather than a whole scene
		// and adds it to a fresh CCScene at z-order 1.
		scene.addChild(CCBReader.nodeGraphFromFile("gameshowland.ccb"), 1);
		return scene;
	}

}
