/*
 * Loads the detail record of one order from the local database, found by the order id fixed at
 * construction. A static notice on the order-details URI signals that stored order details
 * changed.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.OrderHistoryQueries;
import com.teltarel.rxpharmacy.model.OrderHistoryDetail;

public class OrderHistoryDetailsLoader extends BaseLoader<OrderHistoryDetail> {
    private static final Uri orderHistoryDetailsUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/orderHistoryDetails");
    /**
     * Final, so one loader instance always serves the same order; showing a different order needs
     * a new loader.
     */
    private final String orderId;

    public OrderHistoryDetailsLoader(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    public static void notifyOrderHistoryDetailsChanged(Context context) {
        context.getContentResolver().notifyChange(orderHistoryDetailsUri, null);
    }

    @Override
    protected Uri getUri() {
        return orderHistoryDetailsUri;
    }

    @Override
    public OrderHistoryDetail loadData() {
        // Init
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve history
        return OrderHistoryQueries.getOrderDetail(db, orderId);
    }
}
