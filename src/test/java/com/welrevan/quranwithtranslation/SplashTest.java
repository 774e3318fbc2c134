package com.welrevan.quranwithtranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rows = main.findViewById(R.id.sura_recycler_view);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        System.out.println(main.getSupportActionBar().getTitle());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.tv_item_surah_verse);
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_item_surah_surah);
            TextView arabic = rows.getChildAt(i).findViewById(R.id.tv_item_surah_arab);
            TextView ayahs = rows.getChildAt(i).findViewById(R.id.tv_item_surah_total_ayah);
            System.out.println(number.getText() + "  " + name.getText() + "  " + arabic.getText() + "  " + ayahs.getText());
        }
        assertEquals(4, rows.getChildCount());
    }
}
