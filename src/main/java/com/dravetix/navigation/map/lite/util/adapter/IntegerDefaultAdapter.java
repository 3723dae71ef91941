/*
 * Gson adapter for Integer fields that turns null, empty, unreadable or non-numeric JSON into 0
 * instead of an exception, and writes an Integer back as a JSON primitive.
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

/** Reads a Integer that the server may send as null, "" or text: those give 0. */
public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A value that can't be read as one string, such as an object, throws one of the
            // caught exceptions and gives 0.
            if (json == null || json.isJsonNull() || json.getAsString().isEmpty()) {
                return 0;
            }
            // A quoted number must be a whole int: "12" gives 12, but "1.5" or "12345678901" fails
            // integer parsing and gives 0.
            return json.getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
