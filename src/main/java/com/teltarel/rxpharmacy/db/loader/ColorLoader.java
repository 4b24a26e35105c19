/*
 * Reads the pharmacy info row and copies its primary and secondary colors into the shared Session
 * singleton. The loader's result is always null, so this side effect is its only output. A notice
 * on the color URI signals that the colors should be read again.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.common.Session;
import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.model.PharmacyInfo;

public class ColorLoader extends BaseLoader<Void> {
    private static final Uri colorUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/color");

    public ColorLoader(Context context) {
        super(context);
    }

    public static void notifyColorChanged(Context context) {
        context.getContentResolver().notifyChange(colorUri, null);
    }

    @Override
    protected Uri getUri() {
        return colorUri;
    }

    @Override
    public Void loadData() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Pharmacy Info
        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        // With no pharmacy info, the Session colors keep their previous values rather than being
        // cleared.
        if (pharmacyInfo == null) {
            return null;
        }

        Session.getInstance().setPrimaryColor(pharmacyInfo.getPrimaryColor());
        Session.getInstance().setSecondaryColor(pharmacyInfo.getSecondaryColor());

        return null;
    }
}
