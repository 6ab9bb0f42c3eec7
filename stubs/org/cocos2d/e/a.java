// Stand-in for the engine's animation: frames shown delay seconds each.
package org.cocos2d.e;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final float delay;
    public final List<j> frames = new ArrayList<>();

    private a(float delay, List<?> frames) {
        this.delay = delay;
        for (Object frame : frames)
            this.frames.add((j) frame);
    }

    /**
     * The name argument is ignored in this stub, unlike the engine's animation, which keeps the
     * name it is given.
     */
    public static a a(String name, float delay, List<?> frames) {
        return new a(delay, frames);
    }

    public static a a(String name, List<?> frames) {
        return new a(0, frames);
    }
}
