/*
 * Loads the account record from the local SQLite database on each load, and lets other code signal
 * a change by posting a content-resolver notice on the same URI that getUri reports.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.model.Account;

public class AccountLoader extends BaseLoader<Account> {
    private static final Uri accountUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/account");

    public AccountLoader(Context context) {
        super(context);
    }

    /**
     * Static, so code that writes account data can post the notice without holding a loader
     * instance.
     */
    public static void notifyAccountChanged(Context context) {
        context.getContentResolver().notifyChange(accountUri, null);
    }

    @Override
    protected Uri getUri() {
        return accountUri;
    }

    @Override
    public Account loadData() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve account
        return CoreQueries.getAccount(db);
    }
}
