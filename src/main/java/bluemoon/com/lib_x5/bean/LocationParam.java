/*
 * Returns a location fix to the page along with the shared success flag and message. The three
 * coordinates are doubles that stay 0.0 until set, while type, address and status stay null, so a
 * caller must fill every field it wants the page to see.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 定位结果
 */
public class LocationParam extends BaseParam {
    private String gpsType;
    private String gpsAddress;
    /**
     * Longitude and latitude are stored as given; nothing here checks their range.
     */
    private double gpsLongitude;
    private double gpsLatitude;
    private double gpsHeight;
    private String status;

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsHeight() {
        return gpsHeight;
    }

    public void setGpsHeight(double gpsHeight) {
        this.gpsHeight = gpsHeight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
