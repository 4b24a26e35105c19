/*
 * Adds a refill item list to Entity's ID and name.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

/**
 * A customer of the account; refillItems is read only when asked for.
 */
public class Customer extends Entity {
    /**
     * Null, as distinct from an empty list, until setRefillItems runs.
     */
    private ArrayList<RefillItemDetail> refillItems;

    public ArrayList<RefillItemDetail> getRefillItems() {
        return refillItems;
    }

    public void setRefillItems(ArrayList<RefillItemDetail> refillItems) {
        this.refillItems = refillItems;
    }
}
