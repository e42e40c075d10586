/*
 * Response carrying the user's addresses, one AddressInfoBean per address kind. Each bean stores
 * the region as parallel code and name pairs for province, city and county, plus a detail line and
 * a route note. clearAddress wipes only the region pairs, and toString builds a space-separated
 * region label from the names alone.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import android.text.TextUtils;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;
import java.util.List;

/**
 * 地址信息：每种地址一条，addressType 1:现居住地 2:籍贯 3:通信地址 4:户口所在地
 */
public class ResultGetAddressInfo extends ResultBase {

    private List<AddressInfoBean> addressInfo;

    public List<AddressInfoBean> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfoBean> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public static class AddressInfoBean implements Serializable {
        /**
         * A primitive int, so an unset type reads as 0, which is none of the four listed kinds.
         */
        private int addressType;
        /**
         * Each region level keeps its code and name in separate fields, and the setters do not
         * keep them in step, so change both together.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;
        /**
         * 详细地址
         */
        private String address;
        /**
         * 乘车路线，只有现居住地有
         */
        private String carWait;

        /**
         * 清空省市区
         */
        public void clearAddress() {
            // A chained assignment nulls all six region fields, leaving addressType, address and
            // carWait as they were.
            provinceCode = provinceName = cityCode = cityName = countyCode = countyName = null;
        }

        /**
         * 格式化省市区字符串
         * @return 省 市 区，空的部分不显示
         */
        @Override
        public String toString() {
            // Appends each non-empty name in province, city, county order, adding a space only
            // when the builder already has text. For example, "A", null, "C" gives "A C", and
            // three empty names give an empty string.
            StringBuilder sb = new StringBuilder();
            for (String name : new String[]{provinceName, cityName, countyName}) {
                // TextUtils.isEmpty treats null and "" alike, so either case skips the level
                // without leaving a doubled space.
                if (!TextUtils.isEmpty(name)) sb.append(sb.length() > 0 ? " " : "").append(name);
            }
            return sb.toString();
        }

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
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

        public String getCarWait() {
            return carWait;
        }

        public void setCarWait(String carWait) {
            this.carWait = carWait;
        }
    }
}
