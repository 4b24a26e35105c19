/*
 * Reads the account's orders as a raw cursor and builds one order with its lines. Orders carry a
 * status instead of a name, so their rows are mapped by hand rather than through entity.
 */
package com.teltarel.rxpharmacy.db;

import static com.teltarel.rxpharmacy.db.DatabaseHelper.args;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.entity;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.first;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.id;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.list;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.OrderHistoryDetail;
import com.teltarel.rxpharmacy.model.RefillItemDetail;

public class OrderHistoryQueries {

    /**
     * A cursor of the account's orders (_id, status).
     */
    public static Cursor getOrderHistory(SQLiteDatabase db, Account account) {
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("SELECT _id, status FROM orders WHERE account_id = ?", args(id(account)));
    }

    /**
     * The order with its lines, or null when there is no such order.
     */
    public static OrderHistoryDetail getOrderDetail(SQLiteDatabase db, String orderId) {
        OrderHistoryDetail order = first(db, "SELECT _id, status FROM orders WHERE _id = ?", c -> {
            OrderHistoryDetail detail = new OrderHistoryDetail();
            detail.setId(c.getString(0));
            detail.setStatus(c.getString(1));
            return detail;
        }, orderId);
        // Line items are queried only for an order that exists.
        if (order != null) {
            // rx_id is column 0, so each line's ID is its prescription number.
            order.setItems(list(db, "SELECT rx_id, name FROM order_line WHERE order_id = ?", c -> entity(c, new RefillItemDetail()), orderId));
        }
        return order;
    }
}
