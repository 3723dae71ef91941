/*
 * Creates Gson instances that all share one setup and uses them to read and write JSON. A new
 * instance is built for every call, with null fields serialized and custom adapters for int,
 * boolean, double and long in both boxed and primitive form. fromJson lets parse errors propagate,
 * while fromJsonType prints them and returns null.
 */
package com.dravetix.navigation.map.lite.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravetix.navigation.map.lite.util.adapter.BooleanDefaultAdapter;
import com.dravetix.navigation.map.lite.util.adapter.DoubleDefaultAdapter;
import com.dravetix.navigation.map.lite.util.adapter.IntegerDefaultAdapter;
import com.dravetix.navigation.map.lite.util.adapter.LongDefaultAdapter;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * 将json字符串转化为T对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = createGson();
        return gson.fromJson(json, clazz);
    }

    /**
     * 将json字符串转化为T对象，解析失败时返回null
     */
    public static <T> T fromJsonType(String json, Type type) {
        Gson gson = createGson();
        T res = null;
        try {
            res = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }



    public static Gson createGson() {
        GsonBuilder g = new GsonBuilder();
        // Null fields are written as JSON null instead of being left out.
        g.serializeNulls();
        g.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
        // Boxed and primitive classes are registered separately because Gson matches adapters by
        // exact type.
        g.registerTypeAdapter(int.class, new IntegerDefaultAdapter());

        g.registerTypeAdapter(Boolean.class, new BooleanDefaultAdapter());
        g.registerTypeAdapter(boolean.class, new BooleanDefaultAdapter());

        g.registerTypeAdapter(Double.class, new DoubleDefaultAdapter());
        g.registerTypeAdapter(double.class, new DoubleDefaultAdapter());

        g.registerTypeAdapter(Long.class, new LongDefaultAdapter());
        g.registerTypeAdapter(long.class, new LongDefaultAdapter());

        return g.create();
    }

    public static String toJson(Object src) {
        Gson gson = createGson();
        return gson.toJson(src);
    }
}
