// Stand-in for the engine's scene file reader. The .ccb files are engine scenes and are not
// shipped: the node graph of a file is an empty layer that keeps the file's name as its userData.
package org.cocos2d.utils;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;

public class CCBReader {
    public static CCScene sceneWithNodeGraphFromFile(String file) {
        CCScene scene = CCScene.node();
        scene.addChild(nodeGraphFromFile(file));
        return scene;
    }

    public static CCNode nodeGraphFromFile(String file) {
        CCLayer graph = new CCLayer();
        graph.setUserData(file);
        return graph;
    }
}
