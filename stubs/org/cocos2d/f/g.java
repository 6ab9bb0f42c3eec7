// Stand-in for the engine's particle emitter (headless: it draws no particles). Keeps whether it
// emits.
package org.cocos2d.f;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

public class g extends CCNode {
    private boolean emitting = true;

    public static g b(String plist) {
        return new g();
    }

    public void a(CCTexture2D texture) {
    }

    public void b(int positionType) {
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
    }
}
