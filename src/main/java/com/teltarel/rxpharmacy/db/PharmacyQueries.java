/*
 * Reads the stored pharmacy and the rows linked to it by pharmacy_id, through DatabaseHelper's
 * helpers. Callers get a PharmacyInfo from getPharmacyInfo first and pass it to the other methods,
 * which read only its ID. A null PharmacyInfo is bound as '' and matches no row.
 */
package com.teltarel.rxpharmacy.db;

import static com.teltarel.rxpharmacy.db.DatabaseHelper.entity;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.first;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.id;
import static com.teltarel.rxpharmacy.db.DatabaseHelper.list;

import android.database.sqlite.SQLiteDatabase;

import com.teltarel.rxpharmacy.model.Coupon;
import com.teltarel.rxpharmacy.model.Location;
import com.teltarel.rxpharmacy.model.PharmacyInfo;
import com.teltarel.rxpharmacy.model.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The stored pharmacy and what belongs to it. Given a null pharmacy, each answers null or empty.
 */
public class PharmacyQueries {

    /**
     * The stored pharmacy with its colors, or null when none is stored.
     */
    public static PharmacyInfo getPharmacyInfo(SQLiteDatabase db) {
        return first(db, "SELECT _id, name, primary_color, secondary_color FROM pharmacy", c -> {
            PharmacyInfo pharmacyInfo = entity(c, new PharmacyInfo());
            // Columns 2 and 3 hold the colors as ints, read after entity has taken the ID and
            // name.
            pharmacyInfo.setPrimaryColor(c.getInt(2));
            pharmacyInfo.setSecondaryColor(c.getInt(3));
            return pharmacyInfo;
        });
    }

    /**
     * The pharmacy's main location.
     */
    public static Location getLocation(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        // Only rows with main = 1 count. When none is flagged, the result is null.
        return first(db, "SELECT _id, name FROM location WHERE pharmacy_id = ? AND main = 1", c -> entity(c, new Location()), id(pharmacyInfo));
    }

    public static ArrayList<Location> getLocations(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        // Every location of the pharmacy, flagged main or not.
        return list(db, "SELECT _id, name FROM location WHERE pharmacy_id = ?", c -> entity(c, new Location()), id(pharmacyInfo));
    }

    public static ArrayList<Coupon> getCoupons(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        return list(db, "SELECT _id, name FROM coupon WHERE pharmacy_id = ?", c -> entity(c, new Coupon()), id(pharmacyInfo));
    }

    /**
     * The pharmacy's details (phone, hours...), each value under its name.
     */
    public static HashMap<String, String> getPharmacyDetails(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        HashMap<String, String> details = new HashMap<>();
        // list is used only for the put side effect. Each put's previous value is collected and
        // dropped, and a repeated name keeps the last row's value.
        list(db, "SELECT name, value FROM pharmacy_detail WHERE pharmacy_id = ?", c -> details.put(c.getString(0), c.getString(1)), id(pharmacyInfo));
        return details;
    }

    /**
     * The names of the features the pharmacy offers.
     */
    public static ArrayList<String> getPharmacyFeatures(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        // There is one column per row, so the mapper returns the string itself with no entity.
        return list(db, "SELECT name FROM pharmacy_feature WHERE pharmacy_id = ?", c -> c.getString(0), id(pharmacyInfo));
    }

    public static ArrayList<Promotion> getPromotions(SQLiteDatabase db, PharmacyInfo pharmacyInfo) {
        return list(db, "SELECT _id, name FROM promotion WHERE pharmacy_id = ?", c -> entity(c, new Promotion()), id(pharmacyInfo));
    }
}
