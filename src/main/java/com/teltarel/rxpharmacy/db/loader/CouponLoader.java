/*
 * Loads the coupon list for the stored pharmacy into a Coupons wrapper. The pharmacy info is read
 * first because the coupon query takes it as input.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.model.Coupons;
import com.teltarel.rxpharmacy.model.PharmacyInfo;

public class CouponLoader extends BaseLoader<Coupons> {
    private static final Uri couponUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/coupon");

    public CouponLoader(Context context) {
        super(context);
    }

    public static void notifyCouponChanged(Context context) {
        context.getContentResolver().notifyChange(couponUri, null);
    }

    @Override
    protected Uri getUri() {
        return couponUri;
    }

    @Override
    public Coupons loadData() {
        Coupons coupons = new Coupons();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // Pharmacy Info
        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        // Without pharmacy info, an empty Coupons object is returned instead of null, so callers
        // always get a non-null result whose coupon list was never set.
        if (pharmacyInfo == null) {
            return coupons;
        }

        coupons.setCoupons(PharmacyQueries.getCoupons(db, pharmacyInfo));

        return coupons;
    }
}
