/*
 * Opens one shared SQLite database and builds its tables from the TABLES entries, which both
 * creation and upgrade walk. The static helpers give the query classes one path. args turns null
 * arguments into '', and list runs a query and maps each cursor row through a function, closing
 * the cursor afterwards. first keeps the first mapped row, and entity fills an Entity from columns
 * 0 and 1.
 */
package com.teltarel.rxpharmacy.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltarel.rxpharmacy.model.Entity;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The app's database. The app's sync writes the rows; the queries classes read them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Each entry is a table name, one space, then its column list. onCreate prefixes CREATE TABLE
     * and onUpgrade cuts the name at the first space, so every entry must keep that form.
     */
    private static final String[] TABLES = {
        "pharmacy (_id INTEGER PRIMARY KEY, name TEXT, primary_color INTEGER, secondary_color INTEGER)",
        "location (_id INTEGER PRIMARY KEY, pharmacy_id INTEGER, name TEXT, main INTEGER)",
        "coupon (_id INTEGER PRIMARY KEY, pharmacy_id INTEGER, name TEXT)",
        "promotion (_id INTEGER PRIMARY KEY, pharmacy_id INTEGER, name TEXT)",
        "pharmacy_detail (_id INTEGER PRIMARY KEY, pharmacy_id INTEGER, name TEXT, value TEXT)",
        "pharmacy_feature (_id INTEGER PRIMARY KEY, pharmacy_id INTEGER, name TEXT)",
        "account (_id INTEGER PRIMARY KEY, name TEXT, customer_id INTEGER)",
        "customer (_id INTEGER PRIMARY KEY, account_id INTEGER, name TEXT)",
        "refill_item (_id INTEGER PRIMARY KEY, customer_id INTEGER, rx_id TEXT, name TEXT)",
        "refill_history (_id INTEGER PRIMARY KEY, account_id INTEGER, rx_id TEXT, name TEXT)",
        "conversation (_id INTEGER PRIMARY KEY, account_id INTEGER, subject TEXT)",
        "message (_id INTEGER PRIMARY KEY, conversation_id INTEGER, customer_id INTEGER, body TEXT)",
        "inbox_link (_id INTEGER PRIMARY KEY, customer_id INTEGER, url TEXT)",
        "reminder (_id INTEGER PRIMARY KEY, name TEXT)",
        "news_category (_id INTEGER PRIMARY KEY, name TEXT)",
        "article (_id INTEGER PRIMARY KEY, category_id INTEGER, name TEXT)",
        "orders (_id INTEGER PRIMARY KEY, account_id INTEGER, status TEXT)",
        "order_line (_id INTEGER PRIMARY KEY, order_id INTEGER, rx_id TEXT, name TEXT)",
    };

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Raising the version number from 1 makes SQLiteOpenHelper call onUpgrade on an existing
        // database.
        super(context, "rxpharmacy.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // Synchronized on the class, so two threads cannot each build an instance.
        if (instance == null) {
            // The application context lives as long as the process, so the lasting singleton holds
            // no shorter-lived context.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    /**
     * The rows are a copy of the server's, so an upgrade drops them and the next sync refills.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            // For "customer (_id ...", indexOf(' ') is 8 and substring gives "customer".
            db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf(' ')));
        }
        // Recreates every table, empty, after the drops.
        onCreate(db);
    }

    /**
     * The query's arguments, with null bound as '': it matches no stored ID, and a query whose
     * filter is optional tests for it.
     */
    static String[] args(String... values) {
        for (int i = 0; i < values.length; i++) {
            // The given array is changed in place and returned, not copied.
            values[i] = values[i] == null ? "" : values[i];
        }
        return values;
    }

    /**
     * Reads every row of the query into a list.
     */
    static <T> ArrayList<T> list(SQLiteDatabase db, String sql, Function<Cursor, T> row, String... args) {
        ArrayList<T> list = new ArrayList<>();
        // Try-with-resources closes the cursor even when the row function throws.
        try (Cursor cursor = db.rawQuery(sql, args(args))) {
            // The cursor starts before the first row, so each moveToNext visits one row, and no
            // rows leaves the list empty.
            while (cursor.moveToNext()) {
                list.add(row.apply(cursor));
            }
        }
        return list;
    }

    /**
     * The first row of the query, or null when it has none.
     */
    static <T> T first(SQLiteDatabase db, String sql, Function<Cursor, T> row, String... args) {
        ArrayList<T> list = list(db, sql, row, args);
        // All matching rows are mapped before index 0 is kept. getMessage adds LIMIT 1 so only one
        // row is read.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Fills an entity from the first two columns, its ID and name.
     */
    static <T extends Entity> T entity(Cursor cursor, T entity) {
        // Columns are read by position, so a query must select the ID column first and the name
        // second, whatever their names.
        entity.setId(cursor.getString(0));
        entity.setName(cursor.getString(1));
        return entity;
    }

    static String id(Entity entity) {
        // A null entity gives a null ID, which args then binds as ''.
        return entity == null ? null : entity.getId();
    }
}
