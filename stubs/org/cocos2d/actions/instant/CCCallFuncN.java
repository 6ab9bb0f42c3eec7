// Stand-in for the engine's call action that hands on the node running it: calls the target's
// public method name(Object node).
package org.cocos2d.actions.instant;

public class CCCallFuncN extends CCCallFunc {
    public static CCCallFuncN action(Object target, String method) {
        CCCallFuncN call = new CCCallFuncN();
        call.callee = target;
        call.method = method;
        return call;
    }

    @Override
    protected void call() throws ReflectiveOperationException {
        callee.getClass().getMethod(method, Object.class).invoke(callee, target);
    }
}
