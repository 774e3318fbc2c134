/*
 * Reads and writes int, String and JSON-array values in one private SharedPreferences file,
 * through static methods. Each call fetches the preferences again from the Context it is given,
 * and each writer commits synchronously.
 */
package com.welrevan.quranwithtranslation.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public class SharedHelper {

    /**
     * Public and not final: reassigning it sends every later read and write to a different file.
     */
    public static String shared_preferences_name = "Quran_with_translation_Cache";

    /**
     * Overwritten by every call, so these fields hold only the most recent handle and no state per
     * caller.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static void putKey(Context context, String Key, int Value) {

        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt(Key, Value);
        // commit blocks until the write is stored; its boolean result is not checked.
        editor.commit();
    }

    public static String getKey(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        // Returns "" for a missing key, so an empty stored value cannot be told apart from an
        // absent one.
        return sharedPreferences.getString(key, "");
    }

    public static int getKeyint(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        // Returns 0 when absent, so a stored 0 looks the same as a missing key.
        return sharedPreferences.getInt(key, 0);
    }


    public static void putKey(Context context, String Key, String Value) {

        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString(Key, Value);
        editor.commit();
    }

    public static String getKey_JSON(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void putKey_JSON(Context context, String Key, JSONArray Value) {

        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Stores the array's JSON text, which getKey_JSON returns unparsed; a null array is stored
        // as the text "null".
        editor.putString(Key, String.valueOf(Value));
        editor.commit();
    }

    public static void clearSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(shared_preferences_name, Context.MODE_PRIVATE);
        // Removes every key in this file, not only the keys written through this class.
        sharedPreferences.edit().clear().commit();
    }

}
