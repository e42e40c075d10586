// Stand-in for AMap search (com.amap.api:search): a geocoding query (address, city name or code).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String name;
    final String city;

    public GeocodeQuery(String name, String city) {
        this.name = name;
        this.city = city;
    }
}
