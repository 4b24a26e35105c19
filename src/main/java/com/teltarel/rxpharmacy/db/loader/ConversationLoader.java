/*
 * Builds a ConversationDetail that pairs one stored message, found by the conversation id given at
 * construction, with the customer that message refers to. The result object is never null, but its
 * message and customer fields are null when nothing is found.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.RefillQueries;
import com.teltarel.rxpharmacy.model.ConversationDetail;
import com.teltarel.rxpharmacy.model.Customer;
import com.teltarel.rxpharmacy.model.Message;

public class ConversationLoader extends BaseLoader<ConversationDetail> {
    private static final Uri conversationUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/conversation");

    private String conversationId;

    public ConversationLoader(Context context, String conversationId) {
        super(context);
        this.conversationId = conversationId;
    }

    public static void notifyConversationChanged(Context context) {
        context.getContentResolver().notifyChange(conversationUri, null);
    }

    @Override
    protected Uri getUri() {
        return conversationUri;
    }

    @Override
    public ConversationDetail loadData() {
        // Created first so that a ConversationDetail is returned even when both lookups find
        // nothing.
        ConversationDetail conversation = new ConversationDetail();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Get message
        Message message = RefillQueries.getMessage(db, conversationId);

        // Get customer
        Customer customer = null;
        // The customer lookup needs the message's customer id, so when no message exists the
        // customer stays null and is not queried.
        if (message != null) {
            customer = CoreQueries.getCustomer(db, message.getCustomerId(), false);
        }

        conversation.setMessage(message);
        conversation.setCustomer(customer);

        return conversation;
    }
}
