/*
 * Gathers a class's non-final declared fields, walking up the superclass chain but stopping before
 * Object, and pairs the list with a name-keyed map that callers fill with put and read with get.
 * The list is built once in the constructor and the map starts empty. Each accessor catches any
 * Throwable, reports it through a_2.a, and returns null where a value is expected.
 */
package com.mobile.auth.x;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class FieldCache {

    private ConcurrentHashMap<String, d> cache = new ConcurrentHashMap<>();
    private List<Field> fields = new ArrayList<>();

    public FieldCache(Class<?> clazz) {
        Class<?> clz = clazz;
        while (!Object.class.equals(clz)) {
            // Each class's own fields are added before its superclass's fields, so subclass fields
            // come first.
            Collections.addAll(fields, clz.getDeclaredFields());
            clz = clz.getSuperclass();
        }
        Iterator<Field> it = fields.iterator();
        while (it.hasNext()) {
            Field f = it.next();
            // Final fields are removed through the iterator, so getFields never includes a final
            // field.
            if (Modifier.isFinal(f.getModifiers())) {
                it.remove();
            }
        }
    }

    /**
     * Returns null for any name not yet stored through put.
     */
    public d get(String name) {
        try {
            return cache.get(name);
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a_2.a(e);
            return null;
        }
    }

    /**
     * Returns the internal list itself, so a change made by a caller shows up in later calls.
     */
    public List<Field> getFields() {
        try {
            return fields;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a_2.a(e);
            return null;
        }
    }

    public void put(String name, d property) {
        try {
            cache.put(name, property);
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a_2.a(e);
        }
    }
}
