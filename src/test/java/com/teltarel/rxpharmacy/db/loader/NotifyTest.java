/*
 * Starts a loader under the LoaderManager, changes the data behind it, fires a static notify
 * method and awaits a second delivery as proof of the reload. Covers a loader's own notify, a
 * notify named on another loader class, and cursor replacement.
 */
package com.teltarel.rxpharmacy.db.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillList;
import com.teltarel.rxpharmacy.model.Reminder;
import com.teltarel.rxpharmacy.refill.guest.GuestRefillManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A started loader reloads when its notify helper fires.
 */
public class NotifyTest extends LoaderTestCase {

    @Test
    public void startedLoaderReloadsOnItsNotify() {
        insert("account", 1, "Ann", 1);
        List<Account> accounts = start(new AccountLoader(activity));

        // Changed before the notify, so the second delivery must carry the new name.
        db.execSQL("UPDATE account SET name = ?", new Object[] {"Anna"});
        AccountLoader.notifyAccountChanged(activity);
        await(accounts, 2);
        assertEquals("Anna", accounts.get(1).getName());
    }

    @Test
    public void notifyRxDataChangedReloadsTheLoadersItNames() {
        // Started on an empty reminder table; the row goes in afterwards, so only the reload can
        // see it.
        List<ArrayList<Reminder>> reminders = start(new RemindersLoader(activity));

        insert("reminder", 1, "Take statin");
        // RxDataLoader's notify, not one of RemindersLoader's own, triggers this reload.
        RxDataLoader.notifyRxDataChanged(activity);
        await(reminders, 2);
        assertEquals(List.of("Take statin"), names(reminders.get(1)));
    }

    @Test
    public void notifyGuestRefillChangedReloadsTheConfirmation() {
        // With a null confirmation, the first result carries null item details.
        GuestRefillManager.getInstance().setConfirmation(null);
        List<RefillList> refillLists = start(new GuestRefillConfirmationLoader(activity));
        assertNull(refillLists.get(0).getItemDetails());

        RefillConfirmation confirmation = new RefillConfirmation();
        GuestRefillManager.getInstance().setConfirmation(confirmation);
        // GuestRefillLoader's notify reaches GuestRefillConfirmationLoader too, and the reload
        // reads the manager again.
        GuestRefillLoader.notifyGuestRefillChanged(activity);
        await(refillLists, 2);
        assertSame(confirmation, refillLists.get(1).getConfirmation());
    }

    @Test
    public void cursorLoaderClosesTheCursorItReplaces() {
        List<Cursor> cursors = start(new MessageListLoader(activity, "1"));

        insert("message", 1, 1, 1, "Hello");
        MessageListLoader.notifyMessageListChanged(activity);
        await(cursors, 2);
        // After the second delivery the replaced cursor has been closed, while the new one stays
        // open and readable.
        assertTrue(cursors.get(0).isClosed());
        assertFalse(cursors.get(1).isClosed());
        assertEquals(List.of("Hello"), column(cursors.get(1), "body"));
    }
}
