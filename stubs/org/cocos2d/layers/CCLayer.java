// Stand-in for the engine's layer (headless): a plain node.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
