package com.welrevan.quranwithtranslation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrevan.quranwithtranslation.DataBase.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Waits for Room's background queries, reads list rows, and forgets the database between tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(10);
        }
    }

    /** Waits until the list's adapter holds exactly that many rows. */
    static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
    }

    /** The text of one view in the row at that position. */
    static String rowText(RecyclerView rows, int position, int id) {
        TextView view = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view.getText().toString();
    }

    /**
     * Robolectric keeps static fields from one test to the next, though each test is a new process
     * to the app, with a new data folder: the database opened once per process is closed and
     * forgotten here.
     */
    static void forgetDatabase() throws ReflectiveOperationException {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }
}
