// Stand-in for the engine's director (headless: it draws nothing). Runs one scene and ticks it:
// the schedules, then the actions, of every running node.
package org.cocos2d.e;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.j.g;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;

public class c {
    private static final c DIRECTOR = new c();
    private final g screen = new g(800, 480);
    private CCScene running;

    public static c e() {
        return DIRECTOR;
    }

    public g f() {
        return screen;
    }

    public CCScene getRunningScene() {
        return running;
    }

    /** Runs the scene in place of the running one, if any: the old one exits, the new one enters. */
    public void runScene(CCScene scene) {
        CCScene old = running;
        running = scene;
        if (old != null)
            old.onExit();
        scene.onEnter();
    }

    public void tick(float dt) {
        if (running == null)
            return;
        List<CCNode> nodes = new ArrayList<>();
        running.collect(nodes);
        for (CCNode node : nodes)
            node.runSchedules(dt);
        for (CCNode node : nodes)
            node.runActions(dt);
    }

    /** Ticks the running scene 60 times a second until the program is stopped. */
    public void loop() throws InterruptedException {
        while (true) {
            long start = System.nanoTime();
            tick(1 / 60f);
            Thread.sleep(Math.max(0, 1000 / 60 - (System.nanoTime() - start) / 1000000));
        }
    }
}
