// Stand-in for com.elvetor.yyplat.util.JsonUtils (vendor platform lib, not served): JSON through Gson.
package com.elvetor.yyplat.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {}

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
