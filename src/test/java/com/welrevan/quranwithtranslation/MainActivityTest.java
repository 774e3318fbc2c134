/*
 * Robolectric tests of the surah list screen: its title, search hint and row fields, and the
 * search box filtering the rows. Each test waits for Room's asynchronous load before checking
 * rows, and tearDown drops the shared database between tests. The last two tests pin down how the
 * filter works: its background step alone does not touch the shown rows, and text typed before the
 * list has loaded still filters the list once it arrives.
 */
package com.welrevan.quranwithtranslation;

import static com.welrevan.quranwithtranslation.TestSupport.rowText;
import static com.welrevan.quranwithtranslation.TestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import android.widget.Filter;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2 and 3: the surah list and its search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() throws Exception {
        TestSupport.forgetDatabase();
    }

    @Test
    public void showsTitleSearchBoxAndARowPerSurah() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.sura_recycler_view);
        // The rows come from a LiveData query, so the test waits until all four are in the
        // adapter.
        waitForRows(rows, 4);
        assertEquals("Surah List", main.getSupportActionBar().getTitle());
        assertEquals("Search Surah", ((SearchView) main.findViewById(R.id.search_viw)).getQueryHint());
        assertEquals("1", rowText(rows, 0, R.id.tv_item_surah_verse));
        assertEquals("Al-Fatiha", rowText(rows, 0, R.id.tv_item_surah_surah));
        assertEquals("الفاتحة", rowText(rows, 0, R.id.tv_item_surah_arab));
        // The last field joins the revelation type and the verse count as "type - count Ayah".
        assertEquals("Meccan - 7 Ayah", rowText(rows, 0, R.id.tv_item_surah_total_ayah));
        assertEquals("An-Nas", rowText(rows, 3, R.id.tv_item_surah_surah));
    }

    @Test
    public void searchFiltersByEnglishNameIgnoringCase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.sura_recycler_view);
        SearchView search = main.findViewById(R.id.search_viw);
        waitForRows(rows, 4);

        // Setting the query without submitting still filters, and upper-case "FAT" matches
        // "Al-Fatiha".
        search.setQuery("FAT", false);
        waitForRows(rows, 1);
        assertEquals("Al-Fatiha", rowText(rows, 0, R.id.tv_item_surah_surah));
        // An empty query restores all four surahs.
        search.setQuery("", false);
        waitForRows(rows, 4);
        // A name that none of the bundled surahs contain leaves no rows.
        search.setQuery("Baqara", false);
        waitForRows(rows, 0);
    }

    @Test
    public void filteringOffTheMainThreadLeavesTheShownRowsAlone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.sura_recycler_view);
        waitForRows(rows, 4);
        // The filter's background step: the rows change only when its results are published.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(main.adapter_surah.getFilter(), "FAT");
        // The adapter still reports four rows, so the count changes only when results are
        // published.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void textTypedBeforeTheListArrivesFiltersIt() throws Exception {
        // Only create() runs here, so the query is typed before start, resume and the looper
        // idling that deliver the surah list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        SearchView search = controller.get().findViewById(R.id.search_viw);
        search.setQuery("nas", false);
        controller.start().resume().visible();
        RecyclerView rows = controller.get().findViewById(R.id.sura_recycler_view);
        // When the list finally arrives, only the surah matching "nas" is shown.
        waitForRows(rows, 1);
        assertEquals("An-Nas", rowText(rows, 0, R.id.tv_item_surah_surah));
    }
}
