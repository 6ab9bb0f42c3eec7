// Stand-in for the engine's texture cache. No art ships: a texture asked for by name is a blank
// placeholder made on first ask, and kept until it is dropped.
package org.cocos2d.e;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class m {
    private static final m CACHE = new m();
    private final Map<String, CCTexture2D> textures = new HashMap<>();

    public static m a() {
        return CACHE;
    }

    public CCTexture2D a(String png) {
        return textures.computeIfAbsent(png, name -> new CCTexture2D());
    }

    public void b(String png) {
        textures.remove(png);
    }
}
