/*
 * Robolectric tests of the bundled database: the one shared instance, each DAO query against the
 * asset's four surahs, and emptying both tables. Each test opens the database through getDatabase,
 * and tearDown closes and forgets it, so the next test copies the asset into its own fresh data
 * folder. The first helper subscribes to a query's LiveData and pumps the main looper until Room
 * posts a result, which turns the asynchronous queries into plain values for the assertions.
 */
package com.welrevan.quranwithtranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welrevan.quranwithtranslation.DataBase.AppDatabase;
import com.welrevan.quranwithtranslation.DataBase.ayah;
import com.welrevan.quranwithtranslation.DataBase.ayahDao;
import com.welrevan.quranwithtranslation.DataBase.sura;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Job 8: the bundled database and its DAO. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so no test starts with a database that belongs to an earlier test's
     * discarded data folder.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.forgetDatabase();
    }

    /** The first value that the query emits. */
    private static <T> T first(LiveData<T> query) throws InterruptedException {
        // Collects every emitted value; only the first is returned.
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        query.observeForever(observer);
        // Room posts the result to the main looper from a background thread, so waitFor keeps
        // idling that looper until a value arrives, or fails after ten seconds.
        TestSupport.waitFor(() -> !values.isEmpty());
        // Detached so that the observer no longer receives the query's later emissions.
        query.removeObserver(observer);
        return values.get(0);
    }

    private static List<String> names(List<sura> suras) {
        return suras.stream().map(sura::getEnglishName).collect(Collectors.toList());
    }

    @Test
    public void queriesReadTheBundledData() throws Exception {
        AppDatabase db = AppDatabase.Companion.getDatabase(app);
        // A second call returns the very same object, proving the once-per-process instance.
        assertSame(db, AppDatabase.Companion.getDatabase(app));
        ayahDao dao = db.getAyahDao();

        // The query has no ORDER BY, so this order is the order in which the asset's table yields
        // its rows.
        assertEquals(List.of("Al-Fatiha", "Al-Ikhlas", "Al-Falaq", "An-Nas"), names(first(dao.getAllSura_Name())));
        assertEquals(List.of("Al-Fatiha"), names(first(dao.getAllSura("fat"))));
        // "113" appears in no English name; it matches only through the id compared as text.
        assertEquals(List.of("Al-Falaq"), names(first(dao.getAllSura("113"))));
        List<ayah> ikhlas = first(dao.getAllAyah(112));
        // Surah 112 has four verses, returned as verse numbers 1 to 4.
        assertEquals(List.of(1, 2, 3, 4), ikhlas.stream().map(ayah::getVerseID).collect(Collectors.toList()));
        assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ", ikhlas.get(0).getAyahText());
        // Counts the verses of all four surahs together, including Al-Fatiha's 7 and Al-Ikhlas's
        // 4.
        assertEquals(22, first(dao.getAllAyah_Name()).size());
    }

    @Test
    public void clearAllTablesEmptiesBothTables() throws Exception {
        AppDatabase db = AppDatabase.Companion.getDatabase(app);
        // Room refuses clearAllTables on the main thread, so it runs on a separate thread that is
        // joined before anything is checked.
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        clear.join();
        // The new observer queries after the join, so it sees the emptied table.
        assertTrue(first(db.getAyahDao().getAllSura_Name()).isEmpty());
        assertTrue(first(db.getAyahDao().getAllAyah_Name()).isEmpty());
    }
}
