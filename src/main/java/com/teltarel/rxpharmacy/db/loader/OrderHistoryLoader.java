/*
 * Returns the current account's order history as a raw Cursor through the generic BaseLoader
 * rather than CursorBaseLoader. The account is read first because the history query takes it.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.OrderHistoryQueries;

public class OrderHistoryLoader extends BaseLoader<Cursor> {
    private static final Uri orderHistoryUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/orderHistory");

    public OrderHistoryLoader(Context context) {
        super(context);
    }

    public static void notifyOrderHistoryChanged(Context context) {
        context.getContentResolver().notifyChange(orderHistoryUri, null);
    }

    @Override
    protected Uri getUri() {
        return orderHistoryUri;
    }

    /**
     * The account lookup runs inside each load, so the history matches the account stored at that
     * moment.
     */
    @Override
    public Cursor loadData() {
        // Init
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve history
        return OrderHistoryQueries.getOrderHistory(db, CoreQueries.getAccount(db));
    }
}
