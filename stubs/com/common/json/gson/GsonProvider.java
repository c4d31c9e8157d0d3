// Stand-in for com.common.json.gson.GsonProvider (vendor helper, not served): one shared Gson.
package com.common.json.gson;

import com.google.gson.Gson;

public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {}

    public static Gson gson() {
        return GSON;
    }
}
