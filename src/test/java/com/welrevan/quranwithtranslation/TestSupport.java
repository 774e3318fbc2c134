package com.welrevan.quranwithtranslation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrevan.quranwithtranslation.DataBase.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Waits for Room's background queries, and forgets the database between tests. */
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
