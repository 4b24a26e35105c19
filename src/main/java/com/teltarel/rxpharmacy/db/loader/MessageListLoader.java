/*
 * Returns a Cursor over the stored messages for the thread id given at construction, read from the
 * database on each load. A static notice on the message-list URI signals that messages changed.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.RefillQueries;

public class MessageListLoader extends CursorBaseLoader {
    private static final Uri messageListUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/message_list");

    /**
     * Passed unchanged to RefillQueries.getMessages on every load.
     */
    private String threadId;

    public MessageListLoader(Context context, String threadId) {
        super(context);
        this.threadId = threadId;
    }

    public static void notifyMessageListChanged(Context context) {
        context.getContentResolver().notifyChange(messageListUri, null);
    }

    @Override
    protected Cursor loadCursor() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve messages
        return RefillQueries.getMessages(db, threadId);
    }

    @Override
    protected Uri getUri() {
        return messageListUri;
    }
}
