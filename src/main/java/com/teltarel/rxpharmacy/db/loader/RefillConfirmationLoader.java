/*
 * Feeds the refill flow's items and confirmation from the RefillManager singleton into
 * RefillListLoader's shared logic. It also replaces the confirmation's items with the matching
 * refill records stored in the database for the confirmation's customer. Those records come from
 * the account's refill map, keyed by customer id, and each confirmed item contributes every stored
 * record with the same id.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.teltarel.rxpharmacy.common.CollectionUtils;
import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.Customer;
import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillItem;
import com.teltarel.rxpharmacy.model.RefillItemDetail;
import com.teltarel.rxpharmacy.refill.RefillManager;

import java.util.ArrayList;
import java.util.HashMap;

public class RefillConfirmationLoader extends RefillListLoader {
    private static final Uri refillConfirmationUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/refill_confirmation");

    public RefillConfirmationLoader(Context context) {
        super(context);
    }

    public static void notifyRefillConfirmationChanged(Context context) {
        context.getContentResolver().notifyChange(refillConfirmationUri, null);
    }

    @Override
    protected Uri getUri() {
        return refillConfirmationUri;
    }

    @Override
    protected ArrayList<RefillItem> loadItems() {
        return RefillManager.getInstance().getItems();
    }

    @Override
    protected RefillConfirmation loadConfirmation() {
        return RefillManager.getInstance().getConfirmation();
    }

    @Override
    protected ArrayList<RefillItemDetail> filterItems(RefillConfirmation refillConfirmation) {
        // Grab the items from the refill confirmation
        ArrayList<RefillItemDetail> refillItems = refillConfirmation.getItems();
        // In each early case (no items, no customer, an empty customer id, or no stored refills
        // for that customer) the method returns null rather than an empty list.
        if (CollectionUtils.isEmpty(refillItems)) {
            return null;
        }

        // Customer
        Customer customer = refillConfirmation.getCustomer();
        if (customer == null) {
            return null;
        }
        String customerId = customer.getId();
        // The id is needed as the map key below, so an empty id ends the lookup before the
        // database is opened.
        if (TextUtils.isEmpty(customerId)) {
            return null;
        }

        // Database Setup
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve account
        Account account = CoreQueries.getAccount(db);

        // Retrieve available refills
        HashMap<String, ArrayList<RefillItemDetail>> allRefills = CoreQueries.getRefillItemsMap(db, account);
        ArrayList<RefillItemDetail> availableRefillsForUser = null;
        // A null map is treated the same as a customer with no refills.
        if (allRefills != null) {
            availableRefillsForUser = allRefills.get(customerId);
        }

        // No refill items found
        if (CollectionUtils.isEmpty(availableRefillsForUser)) {
            return null;
        }

        // Collect the available refill items whose ID matches a confirmed item
        ArrayList<RefillItemDetail> augmentedRefillItems = new ArrayList<>();
        // Nested scan of confirmed items against stored items. For example, confirmed ids A,B and
        // stored ids A,C,A yield [A,A]: results follow confirmed order, duplicates in the stored
        // list are kept, and confirmed items without a stored match are dropped. If nothing
        // matches, the list is empty rather than null.
        for (RefillItemDetail itemDetail : refillItems) {

            // Setup
            String itemId = itemDetail.getId();

            // Iterate through available items, search for ID match
            for (RefillItemDetail availableItemDetail : availableRefillsForUser) {

                // On match, add to list
                if (itemId.equals(availableItemDetail.getId())) {
                    augmentedRefillItems.add(availableItemDetail);
                }
            }
        }

        return augmentedRefillItems;
    }
}
