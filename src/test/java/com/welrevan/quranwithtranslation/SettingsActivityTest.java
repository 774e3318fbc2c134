/*
 * Robolectric tests of the settings screen: opening it from the surah list's menu and leaving it
 * by the up arrow, check boxes that show and store flags, and texts that open list dialogs storing
 * the chosen item. Every value is checked through SharedHelper, stored as a string. The pick
 * helper taps an item of the latest dialog and returns that item's text, so each assertion
 * compares the tapped label with the stored value.
 */
package com.welrevan.quranwithtranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.welrevan.quranwithtranslation.Helper.SharedHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the settings screen, opened from the surah list's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.forgetDatabase();
    }

    @Test
    public void menuItemOpensSettingsAndUpArrowGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item only records a start of SettingsActivity, which is why the settings screen
        // is built separately below.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The home item, which is the up arrow, finishes the settings screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void checkBoxesShowAndStoreTheirSettings() {
        // A stored "true" shows as checked, and unset keys show as unchecked.
        SharedHelper.putKey(app, "screen_on", "true");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox translation = settings.findViewById(R.id.check_box_translation);
        CheckBox screenOn = settings.findViewById(R.id.check_box_screenon);
        CheckBox wordByWord = settings.findViewById(R.id.check_box_wordbyword);
        assertFalse(translation.isChecked());
        assertTrue(screenOn.isChecked());
        assertFalse(wordByWord.isChecked());

        // Each click flips its box and stores the new state, so screen_on turns from "true" to
        // "false".
        translation.performClick();
        screenOn.performClick();
        wordByWord.performClick();
        assertEquals("true", SharedHelper.getKey(app, "show_translation"));
        assertEquals("false", SharedHelper.getKey(app, "screen_on"));
        assertEquals("true", SharedHelper.getKey(app, "wordbyword"));
    }

    @Test
    public void textsOpenListDialogsThatStoreTheChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // This text opens the language list, where position 3 is Urdu.
        settings.findViewById(R.id.select_calender_txt).performClick();
        assertEquals("Urdu", pick(3));
        assertEquals("Urdu", SharedHelper.getKey(app, "Language"));
        settings.findViewById(R.id.arabic_font_size_txt).performClick();
        // The Arabic size list has "46" at position 6, and that label is stored as is.
        assertEquals("46", pick(6));
        assertEquals("46", SharedHelper.getKey(app, "font_size"));
        settings.findViewById(R.id.translation_font_size_txt).performClick();
        assertEquals("22", pick(3));
        assertEquals("22", SharedHelper.getKey(app, "font_size_translation"));
    }

    /** Taps an item of the open list dialog and returns the item's text. */
    private static String pick(int position) {
        // The dialog shown most recently is the one the last click opened.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick calls the dialog's item listener, which stores the choice, as a real
        // tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return list.getAdapter().getItem(position).toString();
    }
}
