// Stand-in for the engine's rect: an origin and a size.
package org.cocos2d.j;

public class f {
    public final e a;
    public final g b;

    public f(e origin, g size) {
        a = origin;
        b = size;
    }
}
