/*
 * Reads account and customer rows into model objects through DatabaseHelper's list, first and
 * entity helpers, so every query selects the ID column first and the name second. A null account
 * or customer ID is bound as '' and matches nothing, giving null or an empty list instead of an
 * error. Refill items come from one shared private query, which getCustomer runs on request and
 * getRefillItemsMap runs once per customer.
 */
package com.teltarel.rxpharmacy.db;

import static com.teltarel.rxpharmacy.db.DatabaseHelper.entity;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.first;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.id;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.list;

import android.database.sqlite.SQLiteDatabase;

import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.Customer;
import com.teltarel.rxpharmacy.model.RefillItemDetail;

import java.util.ArrayList;
import java.util.HashMap;

public class CoreQueries {

    /**
     * The stored account, or null when none is signed in.
     */
    public static Account getAccount(SQLiteDatabase db) {
        // With several account rows and no ORDER BY, SQLite decides which one comes first.
        return first(db, "SELECT _id, name FROM account", c -> entity(c, new Account()));
    }

    /**
     * One customer, or null. With withRefillItems, the customer's stored refill items are read too.
     */
    public static Customer getCustomer(SQLiteDatabase db, String customerId, boolean withRefillItems) {
        Customer customer = first(db, "SELECT _id, name FROM customer WHERE _id = ?", c -> entity(c, new Customer()), customerId);
        // The item query runs only for a found customer, so a missing customer costs one query and
        // returns null.
        if (customer != null && withRefillItems) {
            customer.setRefillItems(getRefillItems(db, customerId));
        }
        return customer;
    }

    public static ArrayList<Customer> getCustomers(SQLiteDatabase db, Account account) {
        return list(db, "SELECT _id, name FROM customer WHERE account_id = ?", c -> entity(c, new Customer()), id(account));
    }

    /**
     * The account's customers other than the account holder.
     */
    public static ArrayList<Customer> getFamilyMembers(SQLiteDatabase db, Account account) {
        // ?1 binds the account ID in both places. IS NOT, unlike !=, is true against NULL, so an
        // account with no customer_id keeps all its customers instead of none.
        return list(db, "SELECT _id, name FROM customer WHERE account_id = ?1"
                + " AND _id IS NOT (SELECT customer_id FROM account WHERE _id = ?1)",
            c -> entity(c, new Customer()), id(account));
    }

    /**
     * The stored refill items of each of the account's customers, keyed by customer ID.
     */
    public static HashMap<String, ArrayList<RefillItemDetail>> getRefillItemsMap(SQLiteDatabase db, Account account) {
        HashMap<String, ArrayList<RefillItemDetail>> refillItems = new HashMap<>();
        for (Customer customer : getCustomers(db, account)) {
            // A customer with no items still gets a key, mapped to an empty list.
            refillItems.put(customer.getId(), getRefillItems(db, customer.getId()));
        }
        return refillItems;
    }

    private static ArrayList<RefillItemDetail> getRefillItems(SQLiteDatabase db, String customerId) {
        // rx_id is column 0, so entity stores the prescription number as the item's ID.
        return list(db, "SELECT rx_id, name FROM refill_item WHERE customer_id = ?", c -> entity(c, new RefillItemDetail()), customerId);
    }
}
