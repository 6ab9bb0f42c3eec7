// Stand-in for the engine's level loader. The .plhs level files are engine scenes and are not
// shipped: a sprite or joint asked for by name is made on first ask, in the world and on the layer
// that the loader was given.
package org.cocos2d.c;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.c.a.l;
import org.cocos2d.j.e;
import org.cocos2d.j.f;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

public class c {
    private String file;
    private boolean debug;
    private World world;
    private CCLayer layer;
    private final Map<String, l> sprites = new LinkedHashMap<>();
    private final Map<String, JointRef> joints = new LinkedHashMap<>();
    private final List<Body> bodies = new ArrayList<>();

    /** A joint the loader made, as the level file names it. */
    public static class JointRef {
        private final Joint joint;

        JointRef(Joint joint) {
            this.joint = joint;
        }

        public Joint a() {
            return joint;
        }
    }

    public void a(String file) {
        this.file = file;
    }

    public void a(boolean debug) {
        this.debug = debug;
    }

    public void a(World world, CCLayer layer) {
        this.world = world;
        this.layer = layer;
    }

    public l b(String name) {
        return sprites.computeIfAbsent(name, n -> {
            l sprite = new l(body());
            layer.addChild(sprite);
            return sprite;
        });
    }

    public JointRef c(String name) {
        return joints.computeIfAbsent(name, n -> {
            RevoluteJointDef def = new RevoluteJointDef();
            def.initialize(body(), body(), new Vector2());
            return new JointRef(world.createJoint(def));
        });
    }

    public ArrayList<l> a(int tag) {
        return tag == d.DEFAULT_TAG ? new ArrayList<>(sprites.values()) : new ArrayList<>();
    }

    public f e() {
        return new f(new e(0, 0), new g(0, 0));
    }

    /** Destroys the loader's joints, then its bodies, and takes its sprites off the layer. */
    public void a() {
        for (JointRef joint : joints.values())
            world.destroyJoint(joint.joint);
        for (Body body : bodies)
            world.destroyBody(body);
        for (l sprite : sprites.values())
            layer.removeChild(sprite);
        joints.clear();
        bodies.clear();
        sprites.clear();
    }

    /** A dynamic body at the origin with one box fixture in filter group -1. */
    private Body body() {
        BodyDef def = new BodyDef();
        def.type = BodyType.DynamicBody;
        Body body = world.createBody(def);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.25f, 0.25f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.density = 1;
        fixture.filter.groupIndex = -1;
        body.createFixture(fixture);
        shape.dispose();
        bodies.add(body);
        return body;
    }
}
