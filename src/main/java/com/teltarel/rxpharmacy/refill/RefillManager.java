/*
 * Keeps one process-wide refill in progress, so the item list and confirmation that one caller
 * stores are the ones a later caller reads.
 */
package com.teltarel.rxpharmacy.refill;

import com.teltarel.rxpharmacy.model.RefillConfirmation;
import com.teltarel.rxpharmacy.model.RefillItem;

import java.util.ArrayList;

/**
 * Holds in memory the signed-in refill in progress: the refill screens set it, the loaders read it.
 */
public class RefillManager {
    private static final RefillManager instance = new RefillManager();

    /**
     * Stored by reference and returned as is, so later changes to the list show through; volatile
     * makes a write on one thread visible to a later read on another.
     */
    private volatile ArrayList<RefillItem> items;
    private volatile RefillConfirmation confirmation;

    /**
     * Protected so a subclass can hold its own instance with separate fields.
     */
    protected RefillManager() {
    }

    public static RefillManager getInstance() {
        return instance;
    }

    public ArrayList<RefillItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<RefillItem> items) {
        this.items = items;
    }

    public RefillConfirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(RefillConfirmation confirmation) {
        this.confirmation = confirmation;
    }
}
