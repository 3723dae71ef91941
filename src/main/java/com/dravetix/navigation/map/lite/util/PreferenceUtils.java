/*
 * Static wrapper over the "share_data" preferences. init must run first, because getValue and
 * putValue use the static field it sets. The runtime class of the default or the value picks the
 * typed getter or putter. Writes go through EditorCompat, which prefers apply and falls back to
 * commit.
 */
package com.dravetix.navigation.map.lite.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 描述：首选项工具类
 */

public class PreferenceUtils {
    private static SharedPreferences preferences;

    /**
     * A default of any other type, or null, returns null without reading; a key stored with a
     * different type makes the typed getter throw ClassCastException.
     */
    public static Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, ((Integer) defaultValue).intValue());
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(preferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(preferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        return null;
    }


    public static void init(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used.
         */
        private static final Method applyMethod = findApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply writes to disk in the background; if the call fails, control falls
                    // through to commit, which writes synchronously.
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                }
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return android.content.SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    public static void putValue(String key, Object value) {

        SharedPreferences.Editor editor = preferences.edit();
        if ((value instanceof String)) {
            editor.putString(key, (String) value);
        } else if ((value instanceof Integer)) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if ((value instanceof Boolean)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ((value instanceof Float)) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if ((value instanceof Long)) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            // Other types are stored as their toString text, so reading them back needs a String
            // default.
            editor.putString(key, value.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

}
