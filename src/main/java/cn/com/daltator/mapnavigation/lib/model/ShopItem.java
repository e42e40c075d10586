/*
 * Plain store record with setters only and no constructor, so it is filled field by field after
 * creation.
 */
package cn.com.daltator.mapnavigation.lib.model;

/**
 * 门店，也是选址结果（json）
 */
public class ShopItem {
    private String storeId;
    private String storeName;
    private String address;
    /**
     * Coordinates left unset read as 0.0, and strings left unset read as null.
     */
    private double latitude;
    private double longitude;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
