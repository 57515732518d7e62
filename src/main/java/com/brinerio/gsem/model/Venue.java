/*
 * Mutable description of a place. Name, region, city and address start empty, zip code and country
 * can be set by the second constructor, and the coordinates are optional.
 */
package com.brinerio.gsem.model;

public class Venue {
    private String name = "", region = "", city = "", address = "", zipCode, country;
    /**
     * Coordinates are boxed Doubles, so they are null until set. Unboxing getLatitude or
     * getLongitude into a double before then throws NullPointerException.
     */
    private Double latitude, longitude;

    /**
     * Leaves zipCode and country null, unlike the two-argument constructor.
     */
    public Venue() {

    }

    public Venue(String zipCode, String country) {
        this.zipCode = zipCode;
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public String getCountry() {
        return this.country;
    }
}
