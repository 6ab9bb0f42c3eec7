// Stand-in for the engine's call action: calls the target's public no-arg method by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.CCAction;

public class CCCallFunc extends CCAction {
    protected final Object callee;
    protected final String method;

    protected CCCallFunc(Object callee, String method) {
        this.callee = callee;
        this.method = method;
    }

    public static CCCallFunc action(Object target, String method) {
        return new CCCallFunc(target, method);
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
