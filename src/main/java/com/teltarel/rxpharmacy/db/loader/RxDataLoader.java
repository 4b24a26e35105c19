/*
 * Builds one RxData snapshot from the local database: pharmacy data, the account and its
 * customers, refill items, family members, reminders and refill history. As a side effect it
 * copies the pharmacy colors into the Session singleton, as ColorLoader does. Its change notice
 * fans out to seven other loaders' notices, so one call posts notices on all their URIs.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.common.Session;
import com.teltarel.rxpharmacy.db.CoreQueries;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.NewsQueries;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.db.RefillQueries;
import com.teltarel.rxpharmacy.model.Account;
import com.teltarel.rxpharmacy.model.Location;
import com.teltarel.rxpharmacy.model.PharmacyInfo;
import com.teltarel.rxpharmacy.model.RxData;

public class RxDataLoader extends BaseLoader<RxData> {
    private static final Uri rxDataUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/rxdata");

    public RxDataLoader(Context context) {
        super(context);
    }

    public static void notifyRxDataChanged(Context context) {
        context.getContentResolver().notifyChange(rxDataUri, null);
        // This call also posts the guest refill confirmation notice, so nine URIs are notified in
        // all.
        GuestRefillLoader.notifyGuestRefillChanged(context);
        RefillConfirmationLoader.notifyRefillConfirmationChanged(context);
        ColorLoader.notifyColorChanged(context);
        RemindersLoader.notifyRemindersChanged(context);
        CouponLoader.notifyCouponChanged(context);
        AccountLoader.notifyAccountChanged(context);
        ConversationListLoader.notifyConversationListChanged(context);
    }

    @Override
    protected Uri getUri() {
        return rxDataUri;
    }

    @Override
    public RxData loadData() {
        RxData rxData = new RxData();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Pharmacy Info
        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        // With no pharmacy info, an empty RxData is returned before the Session colors or any
        // account data are touched, so account fields stay unset even when an account exists.
        if (pharmacyInfo == null) {
            return rxData;
        }
        Session.getInstance().setPrimaryColor(pharmacyInfo.getPrimaryColor());
        Session.getInstance().setSecondaryColor(pharmacyInfo.getSecondaryColor());

        // Locations
        Location location = PharmacyQueries.getLocation(db, pharmacyInfo);

        // Set prescription data
        rxData.setPharmacyInfo(pharmacyInfo);
        rxData.setLocation(location);
        rxData.setLocations(PharmacyQueries.getLocations(db, pharmacyInfo));
        rxData.setCoupons(PharmacyQueries.getCoupons(db, pharmacyInfo));
        rxData.setPharmacyDetails(PharmacyQueries.getPharmacyDetails(db, pharmacyInfo));
        rxData.setPharmacyFeatures(PharmacyQueries.getPharmacyFeatures(db, pharmacyInfo));

        // Retrieve account
        Account account = CoreQueries.getAccount(db);

        // Set account and related info
        rxData.setAccount(account);
        rxData.setCustomers(CoreQueries.getCustomers(db, account));
        rxData.setRefillItemsMap(CoreQueries.getRefillItemsMap(db, account));
        rxData.setFamilyMembers(CoreQueries.getFamilyMembers(db, account));
        // Reminders are not tied to the account; this query takes only the database.
        rxData.setReminders(NewsQueries.getReminders(db));
        rxData.setRefillHistory(RefillQueries.getRefillHistory(db, account));

        return rxData;
    }
}
