// Stand-in for the engine's texture: no art ships, so it holds nothing.
package org.cocos2d.opengl;

public class CCTexture2D {
}
