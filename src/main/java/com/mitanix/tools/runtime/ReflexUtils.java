/*
 * Static reflection helpers that look members up by name and call them, letting reflective
 * failures propagate to the caller as checked exceptions.
 */
package com.mitanix.tools.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reflection helpers; a null target means a static member.
 */
public class ReflexUtils {

    public static Object callMethod(Class<?> cls, String name, Object target) throws Exception {
        return callMethod(cls, name, new Class[0], target, new Object[0]);
    }

    public static Object callMethod(Class<?> cls, String name, Class<?>[] types, Object target, Object[] args) throws Exception {
        // getMethod finds only public methods, inherited ones included, so setAccessible does not
        // widen what can be found. A missing method throws NoSuchMethodException.
        Method method = cls.getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    public static Object getField(Class<?> cls, String name, Object target) throws Exception {
        // getField likewise sees only public fields.
        Field field = cls.getField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object newProxyInstance(Class<?>[] interfaces, InvocationHandler handler) {
        // The proxy uses the first interface's class loader, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        return Proxy.newProxyInstance(interfaces[0].getClassLoader(), interfaces, handler);
    }

    public static Class<?> getDeclaredClasses(Class<?> cls, String simpleName) {
        // Searches only the classes declared directly in cls and returns the first simple-name
        // match, or null if there is none.
        for (Class<?> declared : cls.getDeclaredClasses()) {
            if (declared.getSimpleName().equals(simpleName)) {
                return declared;
            }
        }
        return null;
    }
}
