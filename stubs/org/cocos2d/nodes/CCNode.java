// Stand-in for the engine's node base (headless: it draws nothing). Keeps the tree, the
// position, the schedules and the actions that the game's code uses.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCAction;
import org.cocos2d.j.e;

public class CCNode {
    private final List<CCNode> children = new ArrayList<>();
    private final List<Integer> zOrders = new ArrayList<>();
    private final List<String> schedules = new ArrayList<>();
    private final List<CCAction> actions = new ArrayList<>();
    private boolean running;
    private boolean visible = true;
    private float x, y;
    private Object userData;

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /** Children stay sorted by z-order; equal z-orders keep the order they were added in. */
    public void addChild(CCNode child, int z) {
        int at = 0;
        while (at < zOrders.size() && zOrders.get(at) <= z)
            at++;
        children.add(at, child);
        zOrders.add(at, z);
        if (running)
            child.onEnter();
    }

    public void removeChild(CCNode child) {
        int at = children.indexOf(child);
        if (at < 0)
            return;
        children.remove(at);
        zOrders.remove(at);
        if (child.running)
            child.onExit();
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void onEnter() {
        for (CCNode child : new ArrayList<>(children))
            child.onEnter();
        running = true;
    }

    public void onExit() {
        for (CCNode child : new ArrayList<>(children))
            child.onExit();
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Calls the public method name(float dt) of this node each tick while the node runs. */
    public void schedule(String name) {
        if (!schedules.contains(name))
            schedules.add(name);
    }

    public void unschedule(String name) {
        schedules.remove(name);
    }

    public void runAction(CCAction action) {
        action.start(this);
        actions.add(action);
    }

    public void stopAllActions() {
        actions.clear();
    }

    /** Adds this node and all below it, parents first, to the list. */
    public void collect(List<CCNode> out) {
        out.add(this);
        for (CCNode child : children)
            child.collect(out);
    }

    public void runSchedules(float dt) {
        for (String name : new ArrayList<>(schedules)) {
            if (!running || !schedules.contains(name))
                continue;
            try {
                getClass().getMethod(name, float.class).invoke(this, dt);
            } catch (InvocationTargetException ex) {
                throw new RuntimeException(ex.getCause());
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("no public method " + name + "(float)", ex);
            }
        }
    }

    public void runActions(float dt) {
        for (CCAction action : new ArrayList<>(actions)) {
            if (!running || !actions.contains(action))
                continue;
            action.step(dt);
            if (action.isDone())
                actions.remove(action);
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(e point) {
        setPosition(point.a, point.b);
    }

    public e getPosition() {
        return new e(x, y);
    }

    // Nothing is drawn, so the anchor, the scale and the rotation are not kept.
    public void setAnchorPoint(float x, float y) {
    }

    public void setScale(float scale) {
    }

    public void setRotation(float degrees) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}
