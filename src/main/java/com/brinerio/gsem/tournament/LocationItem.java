package com.brinerio.gsem.tournament;

import java.io.Serializable;

/**
 * One extra ground picked in the where step: its name, ground id and position. It travels in the
 * SELECTED_ground_LIST argument, so it is Serializable.
 */
public class LocationItem implements Serializable {
    private String locationName;
    private String groundId;
    private double latitude;
    private double longitude;
    private String role;

    public LocationItem(String locationName, String groundId, double latitude, double longitude) {
        this.locationName = locationName;
        this.groundId = groundId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getGroundId() {
        return groundId;
    }

    public String getRole() {
        return role;
    }
}
