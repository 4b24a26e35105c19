/*
 * A pharmacy Entity plus two color ints, which getPharmacyInfo fills from the pharmacy table's
 * primary_color and secondary_color columns.
 */
package com.teltarel.rxpharmacy.model;

public class PharmacyInfo extends Entity {
    private int primaryColor;
    private int secondaryColor;

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
