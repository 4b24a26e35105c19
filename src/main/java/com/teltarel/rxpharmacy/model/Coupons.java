/*
 * Wraps a list of coupons; the list is null until setCoupons runs, not empty.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

public class Coupons {
    private ArrayList<Coupon> coupons;

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.coupons = coupons;
    }
}
