// Stand-in for the engine's size: a is the width, b the height.
package org.cocos2d.j;

public class g {
    public final float a;
    public final float b;

    public g(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
