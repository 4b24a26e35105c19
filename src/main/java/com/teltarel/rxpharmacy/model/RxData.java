/*
 * Gathers pharmacy, account and customer data into one object through plain fields and accessors.
 * Each field's type matches one query: PharmacyQueries for the pharmacy, location, locations,
 * coupons, details and features. CoreQueries covers the account, customers, refill map and family
 * members, with NewsQueries.getReminders and RefillQueries.getRefillHistory for the rest. Every
 * field is null until its setter runs, and nothing here checks that the pieces belong together.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;
import java.util.HashMap;

public class RxData {
    private PharmacyInfo pharmacyInfo;
    /**
     * One location beside the full list below, matching getLocation's result.
     */
    private Location location;
    private ArrayList<Location> locations;
    private ArrayList<Coupon> coupons;
    /**
     * Detail values keyed by detail name, as getPharmacyDetails builds them.
     */
    private HashMap<String, String> pharmacyDetails;
    /**
     * Feature names only, one string per feature row.
     */
    private ArrayList<String> pharmacyFeatures;
    private Account account;
    private ArrayList<Customer> customers;
    /**
     * Keyed by customer ID. getRefillItemsMap gives every customer a key, with an empty list where
     * there are no items.
     */
    private HashMap<String, ArrayList<RefillItemDetail>> refillItemsMap;
    /**
     * Same type as customers; getFamilyMembers' result leaves out the account holder.
     */
    private ArrayList<Customer> familyMembers;
    private ArrayList<Reminder> reminders;
    /**
     * Items whose IDs are prescription numbers, as getRefillHistory maps them.
     */
    private ArrayList<RefillItemDetail> refillHistory;

    public PharmacyInfo getPharmacyInfo() {
        return pharmacyInfo;
    }

    public void setPharmacyInfo(PharmacyInfo pharmacyInfo) {
        this.pharmacyInfo = pharmacyInfo;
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

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.coupons = coupons;
    }

    public HashMap<String, String> getPharmacyDetails() {
        return pharmacyDetails;
    }

    public void setPharmacyDetails(HashMap<String, String> pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }

    public ArrayList<String> getPharmacyFeatures() {
        return pharmacyFeatures;
    }

    public void setPharmacyFeatures(ArrayList<String> pharmacyFeatures) {
        this.pharmacyFeatures = pharmacyFeatures;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public HashMap<String, ArrayList<RefillItemDetail>> getRefillItemsMap() {
        return refillItemsMap;
    }

    public void setRefillItemsMap(HashMap<String, ArrayList<RefillItemDetail>> refillItemsMap) {
        this.refillItemsMap = refillItemsMap;
    }

    public ArrayList<Customer> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(ArrayList<Customer> familyMembers) {
        this.familyMembers = familyMembers;
    }

    public ArrayList<Reminder> getReminders() {
        return reminders;
    }

    public void setReminders(ArrayList<Reminder> reminders) {
        this.reminders = reminders;
    }

    public ArrayList<RefillItemDetail> getRefillHistory() {
        return refillHistory;
    }

    public void setRefillHistory(ArrayList<RefillItemDetail> refillHistory) {
        this.refillHistory = refillHistory;
    }
}
