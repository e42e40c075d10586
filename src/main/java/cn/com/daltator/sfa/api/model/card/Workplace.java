/*
 * One clock-in workplace: a code, a display name, and its location as province, city and county
 * names plus a free-text address. Regions are held only as names, with no region codes, unlike
 * AddressInfoBean.
 */
package cn.com.daltator.sfa.api.model.card;

import java.io.Serializable;

/**
 * 打卡工作地点
 */
public class Workplace implements Serializable {
    /**
     * workplaceCode is the only identifying field; the remaining strings are display text.
     */
    private String workplaceCode;
    private String workplaceName;
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * address holds the detailed part of the location, and nothing here joins it with the region
     * names.
     */
    private String address;

    public String getWorkplaceCode() {
        return workplaceCode;
    }

    public void setWorkplaceCode(String workplaceCode) {
        this.workplaceCode = workplaceCode;
    }

    public String getWorkplaceName() {
        return workplaceName;
    }

    public void setWorkplaceName(String workplaceName) {
        this.workplaceName = workplaceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
