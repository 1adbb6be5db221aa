// Stand-in for the com.jaydenxiao.common library (not served here): creates the classes a screen names as type arguments.
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class TUtil {
    static Class<?> getClass(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        // Climbs past plain subclasses to the first generic superclass, whereas the library's getT
        // reads only the direct superclass's type arguments.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
        return (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
    }

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        try {
            return (T) getClass(o, i).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T inflate(Object o, android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        try {
            return (T) getClass(o, 0).getMethod("inflate", android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
