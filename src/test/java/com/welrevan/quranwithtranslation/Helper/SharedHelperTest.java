/*
 * A round trip through SharedHelper's stored settings: strings, ints and JSON arrays are written,
 * read back, and then cleared together. It shows the values each getter returns for a missing key,
 * both before and after clearSharedPreferences.
 */
package com.welrevan.quranwithtranslation.Helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {
    @Test
    public void storesReadsAndClearsStringsIntsAndJsonArrays() {
        Context app = RuntimeEnvironment.getApplication();
        SharedHelper.putKey(app, "Language", "Urdu");
        SharedHelper.putKey(app, "count", 7);
        SharedHelper.putKey_JSON(app, "list", new JSONArray().put("a").put(2));
        assertEquals("Urdu", SharedHelper.getKey(app, "Language"));
        // A key that was never written reads as an empty string, not null.
        assertEquals("", SharedHelper.getKey(app, "missing"));
        assertEquals(7, SharedHelper.getKeyint(app, "count"));
        // A JSON array is stored and returned as its compact JSON text.
        assertEquals("[\"a\",2]", SharedHelper.getKey_JSON(app, "list"));

        SharedHelper.clearSharedPreferences(app);
        assertEquals("", SharedHelper.getKey(app, "Language"));
        // After the clear, getKeyint returns 0 and the string getters return an empty string.
        assertEquals(0, SharedHelper.getKeyint(app, "count"));
        assertEquals("", SharedHelper.getKey_JSON(app, "list"));
    }
}
