// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Passes through to Gson.
package com.bonree.sdk.agent.engine.external;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public class GsonInstrumentation {
    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
