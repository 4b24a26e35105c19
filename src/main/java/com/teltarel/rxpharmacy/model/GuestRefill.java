/*
 * Groups a refill confirmation with pharmacy data. The other four fields have the types that
 * PharmacyQueries' getPharmacyInfo, getLocation, getLocations and getPharmacyDetails return. Every
 * field is null until its setter runs.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;
import java.util.HashMap;

public class GuestRefill {
    private PharmacyInfo pharmacyInfo;
    private RefillConfirmation refillConfirmation;
    /**
     * One Location held apart from the list, the type getLocation returns for the main location.
     */
    private Location location;
    private ArrayList<Location> locations;
    /**
     * Detail values keyed by detail name.
     */
    private HashMap<String, String> pharmacyDetails;

    public PharmacyInfo getPharmacyInfo() {
        return pharmacyInfo;
    }

    public void setPharmacyInfo(PharmacyInfo pharmacyInfo) {
        this.pharmacyInfo = pharmacyInfo;
    }

    public RefillConfirmation getRefillConfirmation() {
        return refillConfirmation;
    }

    public void setRefillConfirmation(RefillConfirmation refillConfirmation) {
        this.refillConfirmation = refillConfirmation;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public HashMap<String, String> getPharmacyDetails() {
        return pharmacyDetails;
    }

    public void setPharmacyDetails(HashMap<String, String> pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }
}
