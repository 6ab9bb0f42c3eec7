// Stand-in for the engine's call action that hands on the node running it: calls the target's
// public method name(Object node).
package org.cocos2d.actions.instant;

public class CCCallFuncN extends CCCallFunc {
    private CCCallFuncN(Object callee, String method) {
        super(callee, method);
    }

    public static CCCallFuncN action(Object target, String method) {
        return new CCCallFuncN(target, method);
    }

    @Override
    protected void call() throws ReflectiveOperationException {
        callee.getClass().getMethod(method, Object.class).invoke(callee, target);
    }
}
