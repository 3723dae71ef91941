/*
 * Gson adapter for Double fields that turns null, empty, unreadable or non-numeric JSON into 0d
 * instead of an exception, and writes a Double back as a JSON primitive.
 */
package com.dravetix.navigation.map.lite.util.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Reads a Double that the server may send as null, "" or text: those give 0d. */
public class DoubleDefaultAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A value that can't be read as one string, such as an object, throws one of the
            // caught exceptions and gives 0d.
            if (json == null || json.isJsonNull() || json.getAsString().isEmpty()) {
                return 0d;
            }
            // A quoted number is parsed too, so "2.5" gives 2.5, while "abc" throws
            // NumberFormatException and gives 0d.
            return json.getAsDouble();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            return 0d;
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
