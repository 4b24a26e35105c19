/*
 * One order as getOrderDetail builds it: ID and status from the orders row, then items from its
 * order lines, each with a prescription number as ID. items stays null when unset.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

public class OrderHistoryDetail {
    private String id;
    private String status;
    private ArrayList<RefillItemDetail> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<RefillItemDetail> getItems() {
        return items;
    }

    public void setItems(ArrayList<RefillItemDetail> items) {
        this.items = items;
    }
}
