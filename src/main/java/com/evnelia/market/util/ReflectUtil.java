/*
 * Looks up a public method by name and parameter types through reflection, invokes it, and returns
 * its result or null. When the target is a Class, the method is looked up on that class itself,
 * which suits static methods because the receiver is ignored for them.
 */
package com.evnelia.market.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtil {
    public static Object invokeMethod(Object object, String methodName, Boolean accessible,
                                      Class[] params, Object... args) {
        Object responseObj;
        try {
            Method method;
            if (object instanceof Class) {
                method = ((Class) object).getMethod(methodName, params);
            } else {
                method = object.getClass().getMethod(methodName, params);
            }
            // A null flag leaves the method's accessibility as it is.
            if (accessible != null) {
                method.setAccessible(accessible);
            }
            responseObj = method.invoke(object, args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            responseObj = null;
        }
        return responseObj;
    }
}
