/*
 * Follows the app's start from the launcher intent: the splash screen, then the surah list it
 * opens, with the list's rows printed and counted.
 */
package com.welrevan.quranwithtranslation;

import static com.welrevan.quranwithtranslation.TestSupport.rowText;
import static com.welrevan.quranwithtranslation.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the app's start: the launcher activity, followed to the surah list. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void tearDown() throws Exception {
        TestSupport.forgetDatabase();
    }

    @Test
    public void launcherShowsSplashThenOpensSurahList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry resolves to Splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Real time passes so that the splash's delayed step has run by the next check.
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it opens the surah list.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rows = main.findViewById(R.id.sura_recycler_view);
        waitForRows(rows, 4);
        // Prints the title and each row's fields for inspection; only the row count below is
        // asserted.
        System.out.println(main.getSupportActionBar().getTitle());
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(rowText(rows, i, R.id.tv_item_surah_verse) + "  " + rowText(rows, i, R.id.tv_item_surah_surah)
                    + "  " + rowText(rows, i, R.id.tv_item_surah_arab) + "  " + rowText(rows, i, R.id.tv_item_surah_total_ayah));
        }
        // All four rows are laid out as child views, not just present in the adapter.
        assertEquals(4, rows.getChildCount());
    }
}
