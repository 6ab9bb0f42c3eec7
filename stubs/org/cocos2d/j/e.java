// Stand-in for the engine's point: a is x, b is y.
package org.cocos2d.j;

public class e {
    public float a;
    public float b;

    public e(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
