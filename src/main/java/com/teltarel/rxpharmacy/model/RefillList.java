/*
 * The fields follow loadData's order: the items, then the confirmation, then the item details
 * derived from that confirmation.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

/**
 * What a RefillListLoader delivers to the confirmation screen.
 */
public class RefillList {
    /**
     * The refill's items, kept apart from the details.
     */
    private ArrayList<RefillItem> items;
    private RefillConfirmation confirmation;
    /**
     * Null whenever the confirmation is null, since filterItems is skipped then.
     */
    private ArrayList<RefillItemDetail> itemDetails;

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

    public ArrayList<RefillItemDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(ArrayList<RefillItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }
}
