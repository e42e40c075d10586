// Stand-in for Baidu location (com.baidu.location): the options of the location stand-in, which reads the
// coordinate type and the GPS switch.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    private String coorType = "gcj02";
    private boolean openGps;

    public void setLocationMode(LocationMode locationMode) {
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    boolean isOpenGps() {
        return openGps;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
