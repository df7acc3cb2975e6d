package com.fenlevia.finaletools;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the Finale host (not Finale): copies the fields of the plug-in's record
 * objects by name, as the host does. A stored record is a map from field name to value: primitives
 * and strings as they are, primitive arrays copied, nested plain objects as maps of their own
 * fields, arrays of them as arrays of such maps.
 * <p>
 * Copied: every non-static, non-transient instance field, superclass fields included, except the
 * Java-side ones: fx, version, tag, tagValue, versionValue; fields of the types Pdk, Version, Extag,
 * Etag, Tgf, Entry, Note, org.w3c.dom.*, java.util.*, and of types that hold a Pdk themselves
 * (records such as a DefaultFontPrefs kept by a StaffSpec); the text decoding request
 * {@code encoding} (strings are Java strings here and are kept as they are) and the caches
 * fontChecked and mapNameChecked.
 */
final class StandInFields {

    private static final Set<String> JAVA_SIDE = Set.of("fx", "version", "tag", "tagValue", "versionValue",
            "encoding", "fontChecked", "mapNameChecked");
    private static final Set<Class<?>> JAVA_TYPES = Set.of(Pdk.class, Version.class, Extag.class, Etag.class,
            Tgf.class, Entry.class, Note.class);
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private StandInFields() {
    }

    /** The fields the host copies for objects of class c, subclass fields first. */
    static List<Field> hostFields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> list = new ArrayList<>();
            Set<String> seen = new java.util.HashSet<>();
            for (Class<?> cl = k; cl != null && cl != Object.class; cl = cl.getSuperclass()) {
                for (Field f : cl.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || JAVA_SIDE.contains(f.getName()) || !hostType(f.getType()) || !seen.add(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    private static boolean hostType(Class<?> t) {
        while (t.isArray()) {
            t = t.getComponentType();
        }
        if (t.isPrimitive() || t == String.class) {
            return true;
        }
        if (JAVA_TYPES.contains(t) || !t.getName().startsWith("com.fenlevia.")) {
            return false;
        }
        return !holdsPdk(t);
    }

    private static boolean holdsPdk(Class<?> t) {
        for (Class<?> cl = t; cl != null && cl != Object.class; cl = cl.getSuperclass()) {
            for (Field f : cl.getDeclaredFields()) {
                if (f.getType() == Pdk.class) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A stored copy of the host fields of o. */
    static Map<String, Object> snapshot(Object o) {
        Map<String, Object> rec = new LinkedHashMap<>();
        try {
            for (Field f : hostFields(o.getClass())) {
                rec.put(f.getName(), copyOut(f.get(o)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rec;
    }

    private static Object copyOut(Object v) {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) {
            return v;
        }
        Class<?> c = v.getClass();
        if (c.isArray()) {
            if (c.getComponentType().isPrimitive()) {
                int n = Array.getLength(v);
                Object a = Array.newInstance(c.getComponentType(), n);
                System.arraycopy(v, 0, a, 0, n);
                return a;
            }
            Object[] src = (Object[]) v;
            Object[] a = new Object[src.length];
            for (int i = 0; i < src.length; i++) {
                a[i] = copyOut(src[i]);
            }
            return a;
        }
        return snapshot(v);
    }

    /** Write the stored fields of rec into o; fields rec does not hold keep their values. */
    static void restore(Object o, Map<String, Object> rec) {
        try {
            for (Field f : hostFields(o.getClass())) {
                if (rec.containsKey(f.getName())) {
                    f.set(o, copyIn(f.getType(), f.get(o), rec.get(f.getName())));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyIn(Class<?> type, Object old, Object v) throws ReflectiveOperationException {
        if (v == null) {
            return type.isPrimitive() ? old : null;
        }
        if (type.isPrimitive()) {
            return v instanceof Number ? convert(type, (Number) v) : v;
        }
        if (type.isArray() && type.getComponentType().isPrimitive()) {
            int n = Array.getLength(v);
            if (old != null && Array.getLength(old) == n) {
                System.arraycopy(v, 0, old, 0, n);
                return old;
            }
            Object a = Array.newInstance(type.getComponentType(), n);
            System.arraycopy(v, 0, a, 0, n);
            return a;
        }
        if (type.isArray()) {
            Object[] src = (Object[]) v;
            Object[] prev = (Object[]) old;
            Object[] a = (Object[]) Array.newInstance(type.getComponentType(), src.length);
            for (int i = 0; i < src.length; i++) {
                a[i] = copyIn(type.getComponentType(), prev != null && i < prev.length ? prev[i] : null, src[i]);
            }
            return a;
        }
        if (v instanceof Map) {
            Object target = old;
            if (target == null) {
                var ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                target = ctor.newInstance();
            }
            restore(target, (Map<String, Object>) v);
            return target;
        }
        return v;
    }

    private static Object convert(Class<?> t, Number n) {
        if (t == short.class) return n.shortValue();
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == double.class) return n.doubleValue();
        return n;
    }

    /** A copy of a stored record, so that later edits of one do not reach the other. */
    static Map<String, Object> copy(Map<String, Object> rec) {
        Map<String, Object> c = new LinkedHashMap<>();
        rec.forEach((k, v) -> c.put(k, copyValue(v)));
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object v) {
        if (v instanceof Map) {
            return copy((Map<String, Object>) v);
        }
        if (v instanceof Object[]) {
            Object[] src = (Object[]) v;
            Object[] a = new Object[src.length];
            for (int i = 0; i < src.length; i++) {
                a[i] = copyValue(src[i]);
            }
            return a;
        }
        return v != null && v.getClass().isArray() ? copyOut(v) : v;
    }

    // Single fields read and written by name (keys, Tgf fields, the few values the host looks at).

    static Field field(Class<?> c, String name) {
        for (Class<?> cl = c; cl != null; cl = cl.getSuperclass()) {
            try {
                Field f = cl.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    static Object get(Object o, String name) {
        Field f = field(o.getClass(), name);
        try {
            return f == null ? null : f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int getInt(Object o, String name) {
        Object v = get(o, name);
        return v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
    }

    static void set(Object o, String name, Object value) {
        Field f = field(o.getClass(), name);
        if (f == null) {
            return;
        }
        try {
            f.set(o, value instanceof Number && f.getType().isPrimitive() ? convert(f.getType(), (Number) value) : value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An int value of a stored record (0 when absent). */
    static int intOf(Map<String, Object> rec, String name) {
        Object v = rec == null ? null : rec.get(name);
        return v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
    }
}
