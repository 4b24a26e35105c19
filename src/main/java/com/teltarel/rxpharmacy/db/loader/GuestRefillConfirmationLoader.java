/*
 * Feeds the guest refill flow's items and confirmation into the shared RefillListLoader logic.
 * Both are read from the in-memory GuestRefillManager singleton rather than from the database.
 * GuestRefillLoader's change notice also posts this loader's notice.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.net.Uri;

import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillItem;
import com.teltarel.rxpharmacy.model.RefillItemDetail;
import com.teltarel.rxpharmacy.refill.guest.GuestRefillManager;

import java.util.ArrayList;

public class GuestRefillConfirmationLoader extends RefillListLoader {
    private static final Uri guestRefillConfirmationUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/guest_refill_confirmation");

    public GuestRefillConfirmationLoader(Context context) {
        super(context);
    }

    public static void notifyGuestRefillConfirmationChanged(Context context) {
        context.getContentResolver().notifyChange(guestRefillConfirmationUri, null);
    }

    @Override
    protected Uri getUri() {
        return guestRefillConfirmationUri;
    }

    @Override
    protected ArrayList<RefillItem> loadItems() {
        // Read from the singleton on every call rather than cached in the loader, so each load
        // sees the manager's current items.
        return GuestRefillManager.getInstance().getItems();
    }

    @Override
    protected RefillConfirmation loadConfirmation() {
        return GuestRefillManager.getInstance().getConfirmation();
    }

    /**
     * Returns the confirmation's items unchanged. RefillConfirmationLoader instead matches them
     * against stored refills. refillConfirmation is dereferenced without a null check.
     */
    @Override
    protected ArrayList<RefillItemDetail> filterItems(RefillConfirmation refillConfirmation) {
        return refillConfirmation.getItems();
    }
}
