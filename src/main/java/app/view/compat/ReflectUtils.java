/*
 * Pairs of find and use helpers. findField and findMethod look a member up once and open it with
 * setAccessible. The use helpers accept the null that a failed lookup gives and return the
 * caller's default instead.
 */
package app.view.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that never throw: a member that is missing or cannot be used gives null or
 * the default value.
 */
class ReflectUtils {

    static Field findField(Class<?> cls, String name) {
        try {
            // getDeclaredField and getDeclaredMethod search only the given class, not its
            // superclasses.
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    static Object getFieldValue(Object target, Object defaultValue, Field field) {
        if (field == null) return defaultValue;
        try {
            return field.get(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    static void setFieldValue(Object target, Field field, Object value) {
        if (field == null) return;
        try {
            field.set(target, value);
        } catch (Exception ignored) {
        }
    }

    static Method findMethod(Class<?> cls, String name, Class<?>[] parameterTypes) {
        try {
            Method method = cls.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    static Object invokeMethod(Object target, Object defaultValue, Method method, Object... args) {
        if (method == null) return defaultValue;
        try {
            // Any failure, including an exception thrown by the invoked method itself, gives the
            // default value rather than reaching the caller.
            return method.invoke(target, args);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
