/*
 * Walks two loaders through a first load and then a reload from a single notify call, printing
 * both results each time.
 */
package com.teltarel.rxpharmacy.db.loader;

import com.teltarel.rxpharmacy.common.Session;
import com.teltarel.rxpharmacy.model.Coupons;
import com.teltarel.rxpharmacy.model.RxData;

import org.junit.Test;

import java.util.List;

/**
 * The README's example, a screen's part under Robolectric: it stores a few rows, starts
 * RxDataLoader and CouponLoader from an activity's LoaderManager and prints what they deliver,
 * then changes a row, calls RxDataLoader.notifyRxDataChanged and prints what they deliver again.
 * The plain test run leaves it out; `mvn -q test -Dtest=LoaderExample` runs it.
 */
public class LoaderExample extends LoaderTestCase {

    @Test
    public void run() {
        // print reads the two color ints back from Session, not from RxData, and shows each as
        // eight hex digits.
        insert("pharmacy", 1, "Corner Pharmacy", 0xFF2E7D32, 0xFFFFFFFF);
        insert("location", 1, 1, "12 Main St", 1);
        insert("coupon", 1, 1, "10% off vitamins");
        insert("account", 1, "Ann Lee", 1);
        insert("customer", 1, 1, "Ann Lee");
        insert("customer", 2, 1, "Sam Lee");
        insert("reminder", 1, "Statin at 8:00");
        // Each start blocks until that loader's first delivery, so index 0 of each list is ready
        // for print.
        List<RxData> rxData = start(new RxDataLoader(activity));
        List<Coupons> coupons = start(new CouponLoader(activity));
        print(rxData.get(0), coupons.get(0));

        System.out.println("-- coupon and reminder changed, RxDataLoader.notifyRxDataChanged --");
        db.execSQL("UPDATE coupon SET name = ? WHERE _id = ?", new Object[] {"20% off vitamins", 1});
        db.execSQL("UPDATE reminder SET name = ? WHERE _id = ?", new Object[] {"Statin at 9:00", 1});
        // One notify, yet both lists must reach two deliveries, so CouponLoader must reload on it
        // too; await fails if either list stays at one.
        RxDataLoader.notifyRxDataChanged(activity);
        await(rxData, 2);
        await(coupons, 2);
        // Index 1 holds the reloaded results, where both changed names should now show.
        print(rxData.get(1), coupons.get(1));
    }

    private static void print(RxData rxData, Coupons coupons) {
        System.out.printf("RxDataLoader: pharmacy %s at %s, colors #%08X/#%08X, account %s, family %s, reminders %s%n",
            rxData.getPharmacyInfo().getName(), rxData.getLocation().getName(), Session.getInstance().getPrimaryColor(),
            Session.getInstance().getSecondaryColor(), rxData.getAccount().getName(), names(rxData.getFamilyMembers()),
            names(rxData.getReminders()));
        System.out.println("CouponLoader: " + names(coupons.getCoupons()));
    }
}
