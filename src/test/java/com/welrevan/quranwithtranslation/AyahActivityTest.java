/*
 * Robolectric tests of the verse reader, reached the same way a user reaches it: by tapping
 * Al-Fatiha in the surah list and building the activity from the intent that the tap starts.
 * Options are written through SharedHelper before the reader opens, because the reader reads them
 * as it lays out its rows. The helpers read a row's views and background by adapter position, and
 * sharedText unwraps the chooser intent that a long press starts. The tests check the stripes, the
 * chosen language and font sizes, the keep-screen-on flag, and the fallbacks when no options are
 * stored.
 */
package com.welrevan.quranwithtranslation;

import static com.welrevan.quranwithtranslation.TestSupport.rowText;
import static com.welrevan.quranwithtranslation.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrevan.quranwithtranslation.Helper.SharedHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4, 5 and 6: reading a surah, with the stored reading options, and sharing a verse. */
@RunWith(RobolectricTestRunner.class)
public class AyahActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Ayah_Activity reader;
    private RecyclerView verses;

    /**
     * Drops the shared database so that the next test opens the asset afresh.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.forgetDatabase();
    }

    /** Taps Al-Fatiha in the surah list and opens the screen that the tap starts. */
    private void openFatiha() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView surahs = main.findViewById(R.id.sura_recycler_view);
        // The surah list loads asynchronously, so the tap waits until all four rows are bound.
        waitForRows(surahs, 4);
        surahs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent without launching anything, so the reader is
        // built from that intent by hand and gets exactly the extras the tap supplied.
        Intent intent = shadowOf(main).getNextStartedActivity();
        reader = Robolectric.buildActivity(Ayah_Activity.class, intent).setup().get();
        verses = reader.findViewById(R.id.ayah_recycler_view);
        // Al-Fatiha has seven verses, so seven rows means the reader's query has been delivered.
        waitForRows(verses, 7);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * positions visible on the test screen can be read.
     */
    private TextView text(int position, int id) {
        return verses.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int background(int position) {
        // Rows are painted with a plain ColorDrawable, whose color can be compared against
        // resource colors.
        return ((ColorDrawable) verses.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }

    @Test
    public void tappingASurahShowsItsVersesInStripes() throws Exception {
        openFatiha();
        // The title joins the English and Arabic names with " - ".
        assertEquals("Al-Fatiha - الفاتحة", reader.getSupportActionBar().getTitle());
        assertEquals("1", rowText(verses, 0, R.id.tv_item_ayah_verse));
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", rowText(verses, 0, R.id.tv_item_ayah_arab));
        assertEquals("2", rowText(verses, 1, R.id.tv_item_ayah_verse));
        // Rows alternate colors: the first row gets mushaf2 and the second gets mushaf3.
        assertEquals(ContextCompat.getColor(app, R.color.mushaf2), background(0));
        assertEquals(ContextCompat.getColor(app, R.color.mushaf3), background(1));
        // With no options stored, the translation and the transliteration are both hidden.
        assertEquals(View.GONE, text(0, R.id.tv_item_ayah_translate).getVisibility());
        assertEquals(View.GONE, text(0, R.id.tv_item_ayah_latin).getVisibility());
    }

    @Test
    public void storedOptionsSetLanguageTransliterationSizesAndScreen() throws Exception {
        // Every option is stored as a string, with "true" for a set flag and the size as digits.
        SharedHelper.putKey(app, "show_translation", "true");
        SharedHelper.putKey(app, "Language", "Urdu");
        SharedHelper.putKey(app, "wordbyword", "true");
        SharedHelper.putKey(app, "font_size", "30");
        SharedHelper.putKey(app, "font_size_translation", "20");
        SharedHelper.putKey(app, "screen_on", "true");
        openFatiha();
        // Language "Urdu" picks the Urdu translation column for the translation view.
        assertEquals("شروع اللہ کے نام سے جو بڑا مہربان نہایت رحم والا ہے۔", text(0, R.id.tv_item_ayah_translate).getText().toString());
        // wordbyword shows the transliteration line with the verse's reading text.
        assertEquals("Bismillaahir Rahmaanir Raheem", text(0, R.id.tv_item_ayah_latin).getText().toString());
        assertEquals(View.VISIBLE, text(0, R.id.tv_item_ayah_latin).getVisibility());
        assertEquals(30f, text(0, R.id.tv_item_ayah_arab).getTextSize(), 0.01f);
        assertEquals(20f, text(0, R.id.tv_item_ayah_translate).getTextSize(), 0.01f);
        // screen_on adds FLAG_KEEP_SCREEN_ON to the reader's window.
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void unsetOptionsFallBackToEnglishAndDefaultSizes() throws Exception {
        SharedHelper.putKey(app, "show_translation", "true");
        SharedHelper.putKey(app, "font_size", "30");
        openFatiha();
        assertEquals("In the name of Allah, the Most Gracious, the Most Merciful.", text(0, R.id.tv_item_ayah_translate).getText().toString());
        assertEquals(30f, text(0, R.id.tv_item_ayah_arab).getTextSize(), 0.01f);
        assertEquals(16f, text(0, R.id.tv_item_ayah_translate).getTextSize(), 0.01f);
        // With screen_on unset, the window does not keep the screen on.
        assertEquals(0, reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void longPressSharesTheArabicOrTheTranslation() throws Exception {
        SharedHelper.putKey(app, "show_translation", "true");
        openFatiha();
        // A long press on the Arabic of verse 2 shares that Arabic text.
        text(1, R.id.tv_item_ayah_arab).performLongClick();
        assertEquals("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", sharedText());
        // A long press on the translation shares the translation instead, here English because no
        // language is set.
        text(1, R.id.tv_item_ayah_translate).performLongClick();
        assertEquals("All praise belongs to Allah, Lord of all the worlds,", sharedText());
    }

    private String sharedText() {
        // getNextStartedActivity consumes the recorded intent, so each call returns the share
        // started by the latest long press.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the shared text sits
        // in that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
