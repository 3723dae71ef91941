/*
 * Gson adapter for Boolean fields that turns null, empty or unreadable JSON into false instead of
 * an exception, and writes a Boolean back as a JSON primitive.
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

/** Reads a Boolean that the server may send as null, "" or text: those give false. */
public class BooleanDefaultAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A value that can't be read as one string, such as an object, throws one of the
            // caught exceptions and also gives false.
            if (json == null || json.isJsonNull() || json.getAsString().isEmpty()) {
                return false;
            }
            // "1", quoted or numeric, reads as true; otherwise getAsBoolean decides, so "true"
            // gives true while "yes" or 2 gives false.
            return "1".equals(json.getAsString()) || json.getAsBoolean();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            return false;
        }
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
