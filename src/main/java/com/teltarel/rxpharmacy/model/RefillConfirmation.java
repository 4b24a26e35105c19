/*
 * Pairs a customer with a list of refill item details. RefillListLoader passes a non-null one to
 * filterItems.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

public class RefillConfirmation {
    private Customer customer;
    private ArrayList<RefillItemDetail> items;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ArrayList<RefillItemDetail> getItems() {
        return items;
    }

    public void setItems(ArrayList<RefillItemDetail> items) {
        this.items = items;
    }
}
