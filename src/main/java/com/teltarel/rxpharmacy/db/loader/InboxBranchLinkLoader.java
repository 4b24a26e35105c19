/*
 * Looks up the inbox branch link for the current account. It reads the account, then that
 * account's customers, and passes a customer id to the refill query only when there is exactly one
 * customer; otherwise it passes null. Unlike the other loaders here, it has no static notify
 * method.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.common.CollectionUtils;
import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.RefillQueries;
import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.Customer;
import com.teltarel.rxpharmacy.model.InboxBranchLink;

import java.util.ArrayList;

public class InboxBranchLinkLoader extends BaseLoader<InboxBranchLink> {
    private static final Uri inboxBranchLinkUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/inbox_branch_link");

    public InboxBranchLinkLoader(Context context) {
        super(context);
    }

    @Override
    protected Uri getUri() {
        return inboxBranchLinkUri;
    }

    @Override
    public InboxBranchLink loadData() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Get account
        Account account = CoreQueries.getAccount(db);

        // Get customers
        ArrayList<Customer> customers = CoreQueries.getCustomers(db, account);

        // If there's exactly one customer, get their ID
        String customerId = null;
        // For example, zero or two customers leave customerId null, while exactly one customer
        // gives that customer's id.
        boolean hasExactlyOneCustomer =
            !CollectionUtils.isEmpty(customers) &&
            customers.size() == 1;
        if (hasExactlyOneCustomer) {
            customerId = customers.get(0).getId();
        }

        // Get inbox branch link
        return RefillQueries.getInboxBranchLink(db, customerId);
    }
}
