package com.ralvenor.lrmutils.OpenSourceUtils.net.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Exactly one of onResponse, onErrorGsonException, onException or onError is called per request,
 * on the main thread. T is read from the type argument the (anonymous) subclass gives; a String T
 * receives the raw body without Gson.
 */
public abstract class OSIHttpLoaderCallBack<T> {

    private final Type type;

    public OSIHttpLoaderCallBack() {
        type = findType(getClass());
    }

    /**
     * The type the body is converted to.
     */
    public Type getType() {
        return type;
    }

    /**
     * Success: strResponse is the raw body, response the body as T (null for an empty body).
     */
    public abstract void onResponse(String strResponse, T response);

    /**
     * The body arrived but Gson could not turn it into T.
     */
    public abstract void onErrorGsonException(String response, Exception e);

    /**
     * Transport failure (IOException) or a request that could not be started.
     */
    public abstract void onException(Exception e);

    /**
     * A failure described as text, e.g. a non-2xx HTTP status.
     */
    public abstract void onError(String errorMsg);

    /**
     * Climbs the superclasses up to this class, resolving each type variable on the way.
     */
    private static Type findType(Class<?> start) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> c = start;
        while (c != null && c != OSIHttpLoaderCallBack.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                        arg = resolved.get(arg);
                    }
                    resolved.put(vars[i], arg);
                }
                c = raw;
            } else {
                c = (Class<?>) sup;
            }
        }
        Type t = resolved.get(OSIHttpLoaderCallBack.class.getTypeParameters()[0]);
        // Unknown (raw use or a type variable left open): fall back to the variable's bound
        if (t == null) {
            t = Object.class;
        } else if (t instanceof TypeVariable) {
            t = ((TypeVariable<?>) t).getBounds()[0];
        }
        // Object carries the raw text unchanged
        return t == Object.class ? String.class : t;
    }
}
