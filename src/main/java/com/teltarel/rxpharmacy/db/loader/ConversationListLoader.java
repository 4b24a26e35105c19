/*
 * Returns a Cursor of conversations for the current account. On each load it reads the account
 * first, then passes it to the refill query together with the conversation id given at
 * construction, so a changed account is used on the next load.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.RefillQueries;

public class ConversationListLoader extends CursorBaseLoader {
    private static final Uri conversationListUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/conversation_list");

    /**
     * Passed unchanged to RefillQueries.getConversations on every load.
     */
    private String conversationId;

    public ConversationListLoader(Context context, String conversationId) {
        super(context);
        this.conversationId = conversationId;
    }

    public static void notifyConversationListChanged(Context context) {
        context.getContentResolver().notifyChange(conversationListUri, null);
    }

    @Override
    protected Cursor loadCursor() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Retrieve conversations
        return RefillQueries.getConversations(db, CoreQueries.getAccount(db), conversationId);
    }

    @Override
    protected Uri getUri() {
        return conversationListUri;
    }
}
