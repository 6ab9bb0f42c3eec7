// Stand-in for the engine's texture: no art ships, so it holds only the file's name.
package org.cocos2d.opengl;

public class CCTexture2D {
    public final String name;

    public CCTexture2D(String name) {
        this.name = name;
    }
}
