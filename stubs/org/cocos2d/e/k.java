// Stand-in for the engine's sprite frame cache. No art ships: a frame asked for by name is a
// blank placeholder made on first ask.
package org.cocos2d.e;

import java.util.HashMap;
import java.util.Map;

public class k {
    private static final k CACHE = new k();
    private final Map<String, j> frames = new HashMap<>();

    public static k a() {
        return CACHE;
    }

    // The sheets hold no art, so loading and dropping one changes nothing.
    public void a(String plist) {
    }

    public void b(String plist) {
    }

    public j c(String name) {
        return frames.computeIfAbsent(name, j::new);
    }
}
