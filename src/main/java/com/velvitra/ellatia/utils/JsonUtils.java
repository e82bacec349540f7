/*
 * Wraps one shared Gson: toJson sends org.json values through their own toString and everything
 * else to Gson, and every read goes through fromJson(String, Type). parseList builds a List<T>
 * type so Gson creates T elements rather than maps.
 */
package com.velvitra.ellatia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion on Gson. Reading returns null (a list: an empty list) for null, blank or
 * malformed text; writing returns null when the value can't be written.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        // Gson would write these objects' internal fields instead of the JSON they hold.
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        try {
            return GSON.toJson(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(JSONObject json) {
        return json == null ? null : json.toString();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        // Blank text, malformed text and the literal "null" all end here as a new empty list.
        return list == null ? new ArrayList<>() : list;
    }
}
