/*
 * Starts a real level through GameState before each test, then drives the director singleton one
 * 1/60 s tick at a time. Results are read from the node tree, from the Box2D bodies, from private
 * fields through reflection, and from lines captured off standard output, such as sound ids and
 * debug logs. setUp resets the static input settings to key mode and captures output before the
 * level starts, and tearDown restores output and the debug flag. The tests share the director and
 * GameApp.controller, so each test works on a freshly started scene.
 */
package com.pelvilia.game.doodlemoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.pelvilia.game.doodlemoto.app.GameApp;
import com.pelvilia.game.doodlemoto.input.InputKey;
import com.pelvilia.game.doodlemoto.layers.GameLayer;
import com.pelvilia.game.doodlemoto.layers.HudLayer;
import com.pelvilia.game.doodlemoto.layers.InputLayer;
import com.pelvilia.game.doodlemoto.manager.GameState;
import com.pelvilia.game.doodlemoto.physics.BikePhysics;
import com.pelvilia.game.doodlemoto.physics.LevelPhysics;
import com.pelvilia.game.doodlemoto.physics.RiderPhysics;
import com.pelvilia.game.doodlemoto.scene.GameScene;
import com.pelvilia.game.doodlemoto.scene.MenuScene;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.f.g;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the game scene as the program joins it: GameState, the director's ticks, the devices. */
public class RideTest {
    private static final float DT = 1 / 60f;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private GameScene scene;
    private GameLayer layer;
    private BikePhysics bike;
    private RiderPhysics rider;

    @BeforeClass
    public static void loadBox2D() {
        Box2D.init();
    }

    @Before
    public void setUp() {
        GameLayer.inputMode = 2;
        GameLayer.axisX = GameLayer.axisY = GameLayer.rideMode = 0;
        // Output is captured before start(), so lines printed while the scene is built are counted
        // too.
        System.setOut(new PrintStream(out, true));
        start();
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        GameApp.debug = false;
    }

    private void start() {
        GameState.getInstance().startLevel();
        // startLevel runs the new scene through the director, so the test reads the scene back
        // from it.
        scene = (GameScene) c.e().getRunningScene();
        layer = child(scene, GameLayer.class).get(0);
        bike = child(layer, BikePhysics.class).get(0);
        rider = child(layer, RiderPhysics.class).get(0);
    }

    private static <T> List<T> child(CCNode parent, Class<T> type) {
        // The class must match exactly, so subclasses are skipped; level sprites, which extend i,
        // never count as plain sprites.
        return parent.getChildren().stream().filter(n -> n.getClass() == type).map(type::cast)
                .collect(Collectors.toList());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Only fields declared on the object's own class are found, not inherited ones.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private void key(InputKey key, int state) {
        child(scene, InputLayer.class).get(0).setKeyState(key, state);
    }

    private static void tick(int times) {
        for (int n = 0; n < times; n++)
            c.e().tick(DT);
    }

    private int printed(String line) {
        // Whole lines must match, so "sound 8" does not count "sound 80".
        return (int) out.toString().lines().filter(line::equals).count();
    }

    private i middleSprite() {
        return child(layer, i.class).get(0);
    }

    @Test
    public void startLevelRunsTheChosenLevelInOneSteppedWorld() throws Exception {
        GameState.worldIndex = 2;
        GameState.levelIndex = 5;
        start();
        // The indices are put back right away so later tests load level1_5's neighbour level1_1;
        // the loader has already kept its file name.
        GameState.worldIndex = GameState.levelIndex = 1;
        assertSame(scene, GameApp.controller);
        LevelPhysics level = child(layer, LevelPhysics.class).get(0);
        assertEquals("level2_5.plhs", field(field(level, "levelLoader"), "file"));
        Body body = bike.getBody();
        assertSame(body.getWorld(), rider.getHeadBody().getWorld());
        tick(30);
        // Nothing holds the bike up, so half a second of fall at 10 m/s² gives about ½·10·0.5² ≈
        // 1.25 m.
        assertTrue(body.getPosition().y < -1);
        // The reported position is the body's metres times 56.
        assertEquals(body.getPosition().y * 56, bike.getBikePosition().b, 0.01);
    }

    @Test
    public void throttleRampsTheFrontTireAndRunsTheEmitters() {
        GameLayer.rideMode = 1;
        List<g> emitters = child(layer, g.class);
        tick(1);
        assertFalse(emitters.get(0).b() || emitters.get(1).b());
        key(InputKey.SpeedUp, 1);
        tick(60);
        // After one second of throttle the front tire spins at -25 rad/s.
        assertEquals(-25, bike.getFrontTire().getAngularVelocity(), 0.01);
        assertTrue(emitters.get(0).b() && emitters.get(1).b());
        assertEquals(2, printed("sound 8"));
        tick(300);
        assertEquals(-65, bike.getFrontTire().getAngularVelocity(), 0.2);
        float spin = bike.getFrontTire().getAngularVelocity();
        key(InputKey.SpeedUp, 0);
        tick(60);
        // Releasing the throttle leaves the spin as it was for a whole second.
        assertEquals(spin, bike.getFrontTire().getAngularVelocity(), 0.01);
        assertFalse(emitters.get(0).b() || emitters.get(1).b());
        key(InputKey.SpeedUp, 1);
        tick(1);
        // Pressing again goes on from the kept spin rather than restarting: one tick adds
        // -10·(1/60) ≈ -0.167 rad/s.
        assertEquals(spin - 10 * DT, bike.getFrontTire().getAngularVelocity(), 0.01);
    }

    @Test
    public void brakeStopsBothTiresUnlessSpeedUpIsHeld() throws Exception {
        GameLayer.rideMode = 1;
        Body backTire = (Body) field(bike, "backTire");
        key(InputKey.SpeedUp, 1);
        key(InputKey.Brake, 1);
        backTire.setAngularVelocity(5);
        tick(1);
        // With SpeedUp held, the front tire is still driven and the back tire keeps its 5 rad/s
        // despite Brake.
        assertEquals(-15, bike.getFrontTire().getAngularVelocity(), 0.5);
        assertEquals(5, backTire.getAngularVelocity(), 0.01);
        key(InputKey.SpeedUp, 0);
        tick(70);
        // Without SpeedUp, 70 ticks of Brake bring both tires to exactly zero.
        assertEquals(0, bike.getFrontTire().getAngularVelocity(), 0);
        assertEquals(0, backTire.getAngularVelocity(), 0);
        assertEquals(2, printed("sound 0"));
    }

    @Test
    public void steeringFollowsTheInputModeWhileTheLayerRuns() {
        GameLayer.inputMode = 0;
        GameLayer.axisX = 5;
        tick(1);
        // Each mode gives spin = -0.35 × the input: axisX 5 gives -1.75, axisY -4 gives 1.4, and
        // TiltBack -8 gives 2.8.
        assertEquals(-1.75, bike.getBody().getAngularVelocity(), 0.001);
        GameLayer.inputMode = 1;
        GameLayer.axisY = -4;
        tick(1);
        assertEquals(1.4, bike.getBody().getAngularVelocity(), 0.001);
        GameLayer.inputMode = 2;
        key(InputKey.TiltBack, -8);
        tick(1);
        assertEquals(2.8, bike.getBody().getAngularVelocity(), 0.001);
        GameLayer.inputMode = 0;
        GameScene idle = GameScene.create();
        BikePhysics idleBike = child(child(idle, GameLayer.class).get(0), BikePhysics.class).get(0);
        // axisX is still 5 here, yet a bike whose scene never ran gets no spin from update.
        idleBike.update(DT);
        assertEquals(0, idleBike.getBody().getAngularVelocity(), 0);
    }

    @Test
    public void riderLeansUpToTheLeanAskedAndBack() {
        // The cache returns the same placeholder for the same name, so assertSame compares frames
        // by name.
        k frames = k.a();
        key(InputKey.TiltFore, 3);
        // A forward lean of 3 reaches its frame within 12 ticks.
        tick(12);
        assertSame(frames.c("rider_front_3.png"), middleSprite().getDisplayFrame());
        key(InputKey.TiltFore, 0);
        // On release the rider steps back by one frame per tick, from 3 to 1 here.
        tick(1);
        assertSame(frames.c("rider_front_1.png"), middleSprite().getDisplayFrame());
        key(InputKey.TiltBack, -4);
        tick(15);
        assertSame(frames.c("rider_back_4.png"), middleSprite().getDisplayFrame());
        key(InputKey.TiltBack, 0);
        GameLayer.inputMode = 0;
        // In tilt mode the lean comes from axisX, here 2.
        GameLayer.axisX = 2;
        tick(15);
        assertSame(frames.c("rider_front_2.png"), middleSprite().getDisplayFrame());
    }

    @Test
    public void headOnTheGroundThrowsTheRiderAndRestartsTheLevel() {
        World world = bike.getBody().getWorld();
        BodyDef def = new BodyDef();
        // A static ground box 100 m wide and 1 m tall, with its top at y = -0.5, lies under the
        // falling bike.
        def.position.set(0, -1);
        PolygonShape box = new PolygonShape();
        box.setAsBox(50, 0.5f);
        world.createBody(def).createFixture(box, 0);
        box.dispose();
        int joints = world.getJointCount();
        // Ticks until the first "sound 13" line, for at most two seconds.
        for (int n = 0; n < 120 && printed("sound 13") == 0; n++)
            tick(1);
        // The crash removes four joints from the world.
        assertEquals(joints - 4, world.getJointCount());
        // The torso is thrown with velocity (10, 80).
        assertEquals(80, rider.getTorsoBody().getLinearVelocity().y, 0.001);
        assertEquals(10, rider.getTorsoBody().getLinearVelocity().x, 0.001);
        assertTrue(rider.getTorsoNode().isVisible());
        assertFalse(middleSprite().isVisible());
        tick(238);
        // After 238 more ticks no sprite is left on the scene.
        assertTrue(child(scene, i.class).isEmpty());
        tick(3);
        assertEquals(1, printed("sound 13"));
        assertFalse(child(scene, HudLayer.class).get(0).isVisible());
        assertEquals("menu_loading.png", child(scene, i.class).get(0).getDisplayFrame().name);
        // The loading frame is shown while the old scene still runs.
        assertSame(scene, c.e().getRunningScene());
        tick(30);
        // Within 30 more ticks a new scene replaces it, and the controller follows the new scene.
        assertNotSame(scene, c.e().getRunningScene());
        assertSame(c.e().getRunningScene(), GameApp.controller);
        tick(5);
    }

    @Test
    public void pauseStopsTheWorldAndTheRideUntilResumed() {
        GameApp.controller.pauseGame();
        key(InputKey.SpeedUp, 1);
        tick(30);
        // While paused, the bike stays exactly at y = 0 and the tire at 0, even with throttle
        // held.
        assertEquals(0, bike.getBody().getPosition().y, 0);
        assertEquals(0, bike.getFrontTire().getAngularVelocity(), 0);
        GameApp.controller.resumeGame();
        assertEquals(1, printed("music resumed"));
        tick(1);
        assertTrue(bike.getBody().getPosition().y < 0);
        assertTrue(bike.getFrontTire().getAngularVelocity() < -15);
    }

    @Test
    public void practiceHintShowsAtTheScreenCentreOnTheHud() {
        GameApp.controller.showPracticeHint();
        List<i> hint = child(child(scene, HudLayer.class).get(0), i.class);
        // This is the centre of the director's 800×480 screen.
        assertEquals(400, hint.get(0).getPosition().a, 0);
        assertEquals(240, hint.get(0).getPosition().b, 0);
    }

    @Test
    public void leavingTheGameSceneDropsItsTexturesUnlessAnotherGameSceneFollows() {
        CCTexture2D texture = m.a().a("player_frames.png");
        // sceneType is still 2 from the first startLevel, so the second game scene keeps the same
        // texture.
        GameState.getInstance().startLevel();
        assertSame(texture, m.a().a("player_frames.png"));
        // With sceneType set to 1 before the menu runs, the game scene's exit drops the texture.
        GameState.getInstance().sceneType = 1;
        c.e().runScene(MenuScene.create());
        assertNotSame(texture, m.a().a("player_frames.png"));
    }

    @Test
    public void debugMakesNoEmittersAndLogs() throws Exception {
        GameApp.debug = true;
        start();
        assertTrue(child(layer, g.class).isEmpty());
        LevelPhysics level = child(layer, LevelPhysics.class).get(0);
        assertEquals(true, field(field(level, "levelLoader"), "debug"));
        key(InputKey.SpeedUp, 1);
        tick(1);
        // DebugLog writes "D/" + tag + ": " + msg, and one tick with throttle logs this line once.
        assertEquals(1, printed("D/yanwu: 11111111"));
    }
}
