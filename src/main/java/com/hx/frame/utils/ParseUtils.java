/*
 * Converts between JSON text and Java objects with Gson, both for single beans and for arrays of
 * objects.
 */
package com.hx.frame.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ParseUtils {

    /**
     * Any parse error is printed and returns null. Gson also returns null for null or empty input.
     */
    public static <T> T parseBean(String data, Class<T> clazz){
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(data, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Malformed JSON is not caught here and throws. Null or empty input gives a null array and
     * therefore an empty list.
     */
    public static <T> List<T> parseList(String data, Class<T> clazz){
        Gson gson = new Gson();
        JsonArray jsonArray = gson.fromJson(data, JsonArray.class);
        return parseList(jsonArray, clazz);
    }

    public static <T> List<T> parseList(JsonArray jsonArray, Class<T> clazz){
        List<T> list = new ArrayList<>();
        if(jsonArray != null && jsonArray.size() > 0){
            for(int i = 0; i < jsonArray.size(); i++){
                // Each array element must be a JSON object. A primitive or a nested array throws
                // IllegalStateException.
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                Gson gson = new Gson();
                T t = gson.fromJson(jsonObject, clazz);
                list.add(t);
            }
        }
        return list;
    }

    public static <T> String toJsonString(T t) {
        Gson gson = new Gson();
        // Serialises with the runtime class, so fields declared in a subclass are included.
        return gson.toJson(t, t.getClass());
    }
}
