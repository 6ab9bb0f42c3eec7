/*
 * Builds a Box2D world with gravity -10, then the level, bike and rider physics nodes in it, and
 * ends the ride when the rider's head touches a static body. Each scheduled tick steps the world,
 * copies every body's position and angle onto the CCNode in its user data, updates the bike and
 * then the rider, and scrolls the layer so the bike sits at the screen centre. pause and resume
 * remove and re-add that one schedule, and onExit frees the world.
 */
package com.pelvilia.game.doodlemoto.layers;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.pelvilia.game.doodlemoto.physics.BikePhysics;
import com.pelvilia.game.doodlemoto.physics.LevelPhysics;
import com.pelvilia.game.doodlemoto.physics.RiderPhysics;

import org.cocos2d.j.e;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

/**
 * Holds the Box2D world with the level, the bike and the rider, and steps it each tick.
 */
public class GameLayer extends CCLayer {
    // Control mode: 0 tilt x, 1 tilt y, 2 keys.
    public static int inputMode;
    // The tilt, -9..9, that the accelerometer reports.
    public static int axisX;
    public static int axisY;
    // Set by the device and by choices outside this code.
    public static int rideMode;
    // Pixels per metre, as in RiderPhysics.
    private static final float RATIO = 56.0F;
    private final World world;
    private final BikePhysics bike;
    private final RiderPhysics rider;
    /**
     * Reused every tick so the body list is not reallocated; World.getBodies clears it before
     * filling it.
     */
    private final Array<Body> bodies = new Array<>();

    private GameLayer() {
        // Gravity is 10 m/s² straight down, and bodies may sleep.
        world = new World(new Vector2(0, -10), true);
        LevelPhysics level = new LevelPhysics(world, this);
        bike = new BikePhysics(world, this, new e(0, 0));
        // The rider is built on the bike, so the bike must exist first.
        rider = new RiderPhysics(world, this, bike);
        addChild(level);
        addChild(bike);
        addChild(rider);
        world.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Either fixture can be the head, so the check below tests both pairings.
                Body a = contact.getFixtureA().getBody();
                Body b = contact.getFixtureB().getBody();
                // The rider's head on anything static is the crash.
                if (a == rider.getHeadBody() && b.getType() == BodyType.StaticBody
                        || b == rider.getHeadBody() && a.getType() == BodyType.StaticBody)
                    rider.finishRide();
            }

            @Override
            public void endContact(Contact contact) {
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });
        // Ticking starts as soon as the layer is built, before it is shown.
        schedule("tick");
    }

    public static GameLayer create() {
        return new GameLayer();
    }

    public void tick(float dt) {
        // Uses 8 velocity and 3 position iterations per step, with the director's frame time as
        // the step.
        world.step(dt, 8, 3);
        world.getBodies(bodies);
        for (Body body : bodies) {
            // Bodies without a node in their user data, such as a bare ground box, are stepped but
            // not drawn.
            if (body.getUserData() instanceof CCNode) {
                CCNode node = (CCNode) body.getUserData();
                // Metres become pixels: a body at y = -1.5 m shows at -84 px.
                node.setPosition(body.getPosition().x * RATIO, body.getPosition().y * RATIO);
                // Box2D angles are counter-clockwise radians and node rotation is clockwise
                // degrees, so π/2 becomes -90.
                node.setRotation(-body.getAngle() * MathUtils.radiansToDegrees);
            }
        }
        // These run after the step, so they act on this step's bodies.
        bike.update(dt);
        rider.update(dt);
        g screen = org.cocos2d.e.c.e().f();
        e focus = getFocusPosition();
        // On an 800×480 screen, a bike at (100, -56) moves the layer to (300, 296), which keeps
        // the bike centred.
        setPosition(screen.a / 2 - focus.a, screen.b / 2 - focus.b);
    }

    public e getFocusPosition() {
        // This is the bike position in pixels, not metres.
        return bike.getBikePosition();
    }

    public void pause() {
        // While unscheduled, neither the world nor the bike and rider advance.
        unschedule("tick");
    }

    public void resume() {
        schedule("tick");
    }

    @Override
    public void onExit() {
        super.onExit();
        // The native world is freed after the children exit, so this layer cannot be ticked or
        // entered again.
        world.dispose();
    }
}
