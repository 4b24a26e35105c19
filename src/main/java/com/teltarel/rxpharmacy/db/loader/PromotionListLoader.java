/*
 * Loads the promotions for the stored pharmacy as a plain ArrayList. The pharmacy info that the
 * promotion query needs is read first.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.model.PharmacyInfo;
import com.teltarel.rxpharmacy.model.Promotion;

import java.util.ArrayList;

public class PromotionListLoader extends BaseLoader<ArrayList<Promotion>> {
    private static final Uri promotionListUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/promotion_list");

    public PromotionListLoader(Context context) {
        super(context);
    }

    public static void notifyPromotionListChanged(Context context) {
        context.getContentResolver().notifyChange(promotionListUri, null);
    }

    @Override
    protected Uri getUri() {
        return promotionListUri;
    }

    @Override
    public ArrayList<Promotion> loadData() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        // Returns null rather than an empty list when there is no pharmacy info, so callers must
        // handle a null result; CouponLoader returns an empty wrapper in the same case.
        if (pharmacyInfo == null) {
            return null;
        }

        // The query's list is handed back without a wrapper.
        return PharmacyQueries.getPromotions(db, pharmacyInfo);
    }
}
