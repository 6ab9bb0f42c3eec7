// Stand-in for the engine's call action: calls the target's public no-arg method by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.CCAction;

public class CCCallFunc extends CCAction {
    protected Object callee;
    protected String method;

    public static CCCallFunc action(Object target, String method) {
        CCCallFunc call = new CCCallFunc();
        call.callee = target;
        call.method = method;
        return call;
    }

    @Override
    protected void update(float t) {
        try {
            call();
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot call " + method, ex);
        }
    }

    protected void call() throws ReflectiveOperationException {
        callee.getClass().getMethod(method).invoke(callee);
    }
}
