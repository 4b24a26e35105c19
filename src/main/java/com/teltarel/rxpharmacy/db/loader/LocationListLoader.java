/*
 * Loads the location list and the main location for the stored pharmacy into one LocationList.
 * Both are queried with the pharmacy info read first.
 */
package com.teltarel.rxpharmacy.db.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltarel.rxpharmacy.db.DatabaseHelper;
import com.teltarel.rxpharmacy.db.PharmacyQueries;
import com.teltarel.rxpharmacy.model.Location;
import com.teltarel.rxpharmacy.model.LocationList;
import com.teltarel.rxpharmacy.model.PharmacyInfo;

import java.util.ArrayList;

public class LocationListLoader extends BaseLoader<LocationList> {
    private static final Uri locationListUri = Uri.parse("content://com.pocketrx.sav_mor_pharmacy20160324131521.loader/location_list");

    public LocationListLoader(Context context) {
        super(context);
    }

    public static void notifyLocationListChanged(Context context) {
        context.getContentResolver().notifyChange(locationListUri, null);
    }

    @Override
    protected Uri getUri() {
        return locationListUri;
    }

    @Override
    public LocationList loadData() {
        // Always returned, whatever the queries yield.
        LocationList locationList = new LocationList();
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext().getApplicationContext()).getReadableDatabase();

        // pharmacyInfo is passed to both location queries exactly as returned, including when it
        // is null.
        PharmacyInfo pharmacyInfo = PharmacyQueries.getPharmacyInfo(db);
        ArrayList<Location> locations = PharmacyQueries.getLocations(db, pharmacyInfo);
        // A single Location, stored as the main location beside the list.
        Location mainLocation = PharmacyQueries.getLocation(db, pharmacyInfo);

        locationList.setLocations(locations);
        locationList.setLocation(mainLocation);

        return locationList;
    }
}
