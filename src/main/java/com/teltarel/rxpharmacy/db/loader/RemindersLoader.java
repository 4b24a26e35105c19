/*
 * Loads the stored reminders as a list straight from NewsQueries, with no pharmacy or account
 * lookup first. A static notice on the reminders URI signals that they changed, and RxDataLoader's
 * notice also triggers it.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.NewsQueries;
import com.teltarel.rxpharmacy.model.Reminder;

import java.util.ArrayList;

public class RemindersLoader extends BaseLoader<ArrayList<Reminder>> {
    private static final Uri remindersUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/reminders");

    public RemindersLoader(Context context) {
        super(context);
    }

    public static void notifyRemindersChanged(Context context) {
        context.getContentResolver().notifyChange(remindersUri, null);
    }

    @Override
    protected Uri getUri() {
        return remindersUri;
    }

    @Override
    public ArrayList<Reminder> loadData() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // The query's result is returned unchanged, whether null or empty.
        return NewsQueries.getReminders(db);
    }
}
