/*
 * Holds a location list and a single location side by side. Both are null until set, and nothing
 * here ties the single one to the list.
 */
package com.teltarel.rxpharmacy.model;

import java.util.ArrayList;

public class LocationList {
    private ArrayList<Location> locations;
    private Location location;

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
