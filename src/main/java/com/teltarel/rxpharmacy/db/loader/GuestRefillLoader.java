/*
 * Assembles a GuestRefill snapshot. Pharmacy info, the main location, the location list and
 * pharmacy details come from the database, while the refill confirmation comes from
 * GuestRefillManager's memory. Its change notice also triggers the guest refill confirmation
 * notice, because both loaders read the same manager confirmation.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.model.GuestRefill;
import com.teltarel.rxpharmacy.model.PharmacyInfo;
import com.teltarel.rxpharmacy.refill.guest.GuestRefillManager;

public class GuestRefillLoader extends BaseLoader<GuestRefill> {
    private static final Uri guestRefillUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/guest_refill");

    public GuestRefillLoader(Context context) {
        super(context);
    }

    public static void notifyGuestRefillChanged(Context context) {
        context.getContentResolver().notifyChange(guestRefillUri, null);
        // Chained so that callers post one notice and anything watching the confirmation URI is
        // told as well.
        GuestRefillConfirmationLoader.notifyGuestRefillConfirmationChanged(context);
    }

    @Override
    protected Uri getUri() {
        return guestRefillUri;
    }

    @Override
    public GuestRefill loadData() {
        GuestRefill guestRefill = new GuestRefill();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Pharmacy Info
        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        // Every later query takes pharmacyInfo, so without it an empty GuestRefill is returned
        // with no confirmation, locations or details set.
        if (pharmacyInfo == null) {
            return guestRefill;
        }

        guestRefill.setPharmacyInfo(pharmacyInfo);

        // Refill Confirmation
        // This value comes from GuestRefillManager's memory, not from db.
        guestRefill.setRefillConfirmation(GuestRefillManager.getInstance().getConfirmation());

        // Locations
        guestRefill.setLocation(PharmacyQueries.getLocation(db, pharmacyInfo));
        guestRefill.setLocations(PharmacyQueries.getLocations(db, pharmacyInfo));
        guestRefill.setPharmacyDetails(PharmacyQueries.getPharmacyDetails(db, pharmacyInfo));

        return guestRefill;
    }
}
