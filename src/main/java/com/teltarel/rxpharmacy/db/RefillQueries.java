/*
 * Reads conversations, messages, inbox links and refill history. Conversation and message lists
 * come back as open cursors the caller must close, while single rows and the history are mapped
 * into models. A null ID is bound as '', which the conversation and inbox-link queries treat as
 * "no filter" or "no customer".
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
import com.teltarel.rxpharmacy.model.InboxBranchLink;
import com.teltarel.rxpharmacy.model.Message;
import com.teltarel.rxpharmacy.model.RefillItemDetail;

import java.util.ArrayList;

public class RefillQueries {
    /**
     * Ends in ORDER BY _id, so getMessages reads oldest first, and getMessage can append " DESC
     * LIMIT 1" to get only the newest row.
     */
    private static final String MESSAGES = "SELECT _id, customer_id, body FROM message WHERE conversation_id = ? ORDER BY _id";

    /**
     * A cursor of the account's conversations (_id, subject). A conversationId narrows it to that
     * one conversation; null lists them all.
     */
    public static Cursor getConversations(SQLiteDatabase db, Account account, String conversationId) {
        // ?1 is the account and ?2 the conversation. A null conversationId binds '', so ?2 = ''
        // holds for every row and only the account filter applies.
        return db.rawQuery("SELECT _id, subject FROM conversation WHERE account_id = ?1 AND (?2 = '' OR _id = ?2)",
            args(id(account), conversationId));
    }

    /**
     * The conversation's latest message, with its customer ID, or null when it has none.
     */
    public static Message getMessage(SQLiteDatabase db, String conversationId) {
        // For a conversation with messages 4, 7 and 9, the sorted, limited query returns only
        // message 9.
        return first(db, MESSAGES + " DESC LIMIT 1", c -> {
            Message message = new Message();
            message.setId(c.getString(0));
            message.setCustomerId(c.getString(1));
            message.setBody(c.getString(2));
            return message;
        }, conversationId);
    }

    /**
     * A cursor of one thread's (conversation's) messages (_id, customer_id, body), oldest first.
     */
    public static Cursor getMessages(SQLiteDatabase db, String threadId) {
        return db.rawQuery(MESSAGES, args(threadId));
    }

    /**
     * The inbox link of the customer, or, for a null customerId, the link that belongs to no
     * customer.
     */
    public static InboxBranchLink getInboxBranchLink(SQLiteDatabase db, String customerId) {
        // A customer ID "12" matches by the first test, since ?1 = '' is false. A null customerId
        // binds '' and matches no customer_id, so the second test picks a row whose customer_id is
        // NULL.
        return first(db, "SELECT url FROM inbox_link WHERE customer_id = ?1 OR (?1 = '' AND customer_id IS NULL)", c -> {
            InboxBranchLink link = new InboxBranchLink();
            link.setUrl(c.getString(0));
            return link;
        }, customerId);
    }

    public static ArrayList<RefillItemDetail> getRefillHistory(SQLiteDatabase db, Account account) {
        // rx_id is column 0, so each entry's ID is its prescription number.
        return list(db, "SELECT rx_id, name FROM refill_history WHERE account_id = ?", c -> entity(c, new RefillItemDetail()), id(account));
    }
}
