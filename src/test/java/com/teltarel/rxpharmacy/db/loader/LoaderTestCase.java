/*
 * Gives each test a resumed Robolectric activity and the app database, then destroys both so the
 * next test builds a new helper. Tests insert rows by column position, start loaders through the
 * activity's LoaderManager and block on the main looper for results. The list that start returns
 * keeps collecting later deliveries, so a test can trigger a reload and then await the next one.
 */
package com.teltarel.rxpharmacy.db.loader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.model.Entity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * An activity and an empty database for each test, with helpers to insert rows and to start
 * loaders from the activity's LoaderManager.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoaderTestCase {
    private ActivityController<Activity> controller;
    protected Activity activity;
    protected SQLiteDatabase db;
    /**
     * Each start takes the next id; reusing an id would make initLoader return the loader already
     * registered under it instead of calling onCreateLoader.
     */
    private int loaderId;

    @Before
    public void openDatabase() {
        // setup() takes the activity through create, start and resume, so a loader inited later is
        // started right away.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        db = DatabaseHelper.getInstance(activity).getWritableDatabase();
    }

    @After
    public void closeDatabase() throws Exception {
        // Each test has its own application, so its helper goes with it
        controller.destroy();
        // Comes after the activity and its loaders are destroyed, so none is left querying a
        // closed database.
        DatabaseHelper.getInstance(activity).close();
        // Clearing the private static field lets the next getInstance build a fresh helper instead
        // of returning this closed one; if that field is renamed, getDeclaredField throws here.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Inserts one row, its values in the table's column order.
     */
    protected void insert(String table, Object... values) {
        // One placeholder per value, e.g. three values give "(?,?,?)", bound by execSQL; with no
        // values repeat gets -1 and throws, and the table name is spliced in as given.
        db.execSQL("INSERT INTO " + table + " VALUES (?" + ",?".repeat(values.length - 1) + ")", values);
    }

    /**
     * Two rows of each kind for the account and pharmacy 1, and one row of another account,
     * pharmacy, thread, category or order that the loaders must leave out.
     */
    protected void insertRows() {
        insert("pharmacy", 1, "Corner Pharmacy", 0xFF0000, 0x00FF00);
        // The tests expect Uptown, the only row here for pharmacy 1 whose last column is 1, as the
        // current location.
        insert("location", 1, 1, "Downtown", 0);
        insert("location", 2, 1, "Uptown", 1);
        insert("location", 3, 2, "Elsewhere", 1);
        insert("coupon", 1, 1, "10% off");
        insert("coupon", 2, 1, "Free bag");
        insert("coupon", 3, 2, "Elsewhere");
        insert("promotion", 1, 1, "Flu shots");
        insert("promotion", 2, 1, "Vitamins");
        insert("promotion", 3, 2, "Elsewhere");
        // The loaders return pharmacy 1's two rows as a map of key to value.
        insert("pharmacy_detail", 1, 1, "phone", "555");
        insert("pharmacy_detail", 2, 1, "hours", "9-5");
        insert("pharmacy_detail", 3, 2, "fax", "556");
        insert("pharmacy_feature", 1, 1, "refills");
        insert("pharmacy_feature", 2, 1, "chat");
        insert("pharmacy_feature", 3, 2, "delivery");
        insert("account", 1, "Ann", 1);
        insert("customer", 1, 1, "Ann");
        insert("customer", 2, 1, "Bob");
        insert("customer", 3, 2, "Zed");
        insert("refill_item", 1, 1, "RX1", "Statin");
        insert("refill_item", 2, 1, "RX2", "Insulin");
        insert("refill_item", 3, 2, "RX3", "Inhaler");
        // Same RX1 as row 1 but for customer 3, who belongs to account 2, so refill matching must
        // skip it.
        insert("refill_item", 4, 3, "RX1", "Zed's statin");
        insert("refill_history", 1, 1, "RX1", "Statin");
        insert("refill_history", 2, 1, "RX3", "Inhaler");
        insert("refill_history", 3, 2, "RX1", "Zed's statin");
        insert("conversation", 1, 1, "Refill");
        insert("conversation", 2, 1, "Hours");
        insert("conversation", 3, 2, "Zed's");
        insert("message", 1, 1, 1, "Hello");
        insert("message", 2, 1, 2, "Ready");
        insert("message", 3, 2, 1, "Open?");
        insert("inbox_link", 1, 1, "inbox/ann");
        // The null second column makes this the link the tests expect whenever the account does
        // not have exactly one customer.
        insert("inbox_link", 2, null, "inbox/all");
        insert("reminder", 1, "Take statin");
        insert("reminder", 2, "Take insulin");
        insert("news_category", 1, "Health");
        insert("news_category", 2, "Diet");
        insert("article", 1, 1, "Flu");
        insert("article", 2, 1, "Sleep");
        insert("article", 3, 2, "Salt");
        insert("orders", 1, 1, "shipped");
        insert("orders", 2, 1, "ready");
        insert("orders", 3, 2, "Zed's");
        insert("order_line", 1, 1, "RX1", "Statin");
        insert("order_line", 2, 1, "RX2", "Insulin");
        insert("order_line", 3, 2, "RX3", "Inhaler");
    }

    /**
     * Starts the loader from the activity's LoaderManager and waits for its first result. The
     * list holds each result that the loader delivers.
     */
    protected <T> List<T> start(Loader<T> loader) {
        List<T> delivered = new ArrayList<>();
        activity.getLoaderManager().initLoader(loaderId++, null, new LoaderManager.LoaderCallbacks<T>() {
            @Override
            public Loader<T> onCreateLoader(int id, Bundle args) {
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<T> loader, T data) {
                delivered.add(data);
            }

            @Override
            public void onLoaderReset(Loader<T> loader) {
            }
        });
        await(delivered, 1);
        return delivered;
    }

    protected <T> T load(Loader<T> loader) {
        // Only the first result; the loader stays registered until the activity is destroyed after
        // the test.
        return start(loader).get(0);
    }

    /**
     * Runs the main looper until the loader has delivered count results.
     */
    protected static void await(List<?> delivered, int count) {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, giving work
        // done off the main thread real time to finish.
        for (int i = 0; i < 500 && delivered.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(10_000_000);
        }
        // An exact match, so one delivery too many fails as surely as too few.
        assertEquals(count, delivered.size());
    }

    protected static List<String> names(List<? extends Entity> entities) {
        List<String> names = new ArrayList<>();
        for (Entity entity : entities) {
            names.add(entity.getName());
        }
        return names;
    }

    protected static List<String> column(Cursor cursor, String column) {
        List<String> values = new ArrayList<>();
        // Reads from the current position to the end, so a fresh cursor gives every row and a
        // second call on the same cursor gives none.
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        return values;
    }
}
