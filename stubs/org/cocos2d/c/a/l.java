// Stand-in for the engine's level sprite: a sprite with its Box2D body.
package org.cocos2d.c.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.e.i;

public class l extends i {
    private final Body body;

    public l(Body body) {
        this.body = body;
        body.setUserData(this);
    }

    public Body c() {
        return body;
    }
}
