// Stand-in for the engine's sprite frame cache. No art ships: a frame asked for by name is a
// blank placeholder made on first ask.
package org.cocos2d.e;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class k {
    private static final k CACHE = new k();
    private final Set<String> sheets = new HashSet<>();
    private final Map<String, j> frames = new HashMap<>();

    public static k a() {
        return CACHE;
    }

    public void a(String plist) {
        sheets.add(plist);
    }

    public void b(String plist) {
        sheets.remove(plist);
    }

    public j c(String name) {
        return frames.computeIfAbsent(name, j::new);
    }
}
