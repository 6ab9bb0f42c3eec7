// Stand-in for the engine's sprite frame: no art ships, so a frame is a blank placeholder with
// its name.
package org.cocos2d.e;

public class j {
    public final String name;

    public j(String name) {
        this.name = name;
    }
}
