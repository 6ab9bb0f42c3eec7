// Stand-in for the engine's particle emitter (headless: it draws no particles). Keeps whether it
// emits and its angle.
package org.cocos2d.f;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

public class g extends CCNode {
    private boolean emitting = true;
    private CCTexture2D texture;
    private int positionType;
    private float angle;

    public static g b(String plist) {
        return new g();
    }

    public void a(CCTexture2D texture) {
        this.texture = texture;
    }

    public void b(int positionType) {
        this.positionType = positionType;
    }

    public boolean b() {
        return emitting;
    }

    public void d() {
        emitting = true;
    }

    public void c() {
        emitting = false;
    }

    public void i(float angle) {
        this.angle = angle;
    }
}
