/*
 * Joins a workplace's province, city, county and street address into one display string, in that
 * order, with no separators.
 */
package cn.com.daltator.sfa.module.card;

import android.text.TextUtils;

import cn.com.daltator.sfa.api.model.card.Workplace;

public class CardUtils {
    /**
     * 字符串拼接地址
     * @param workplace
     * @return
     */
    public static String getWorkPlaceAddress(Workplace workplace) {
        String address = "";
        // A null workplace yields an empty string rather than null, so callers can assign the
        // result to a text view directly.
        if (workplace == null) {
            return address;
        }
        // Empty or null parts are skipped; for example province A, empty city, county C and
        // address D give "ACD".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(workplace.getProvinceName())) {
            sb.append(workplace.getProvinceName());
        }
        if (!TextUtils.isEmpty(workplace.getCityName())) {
            sb.append(workplace.getCityName());
        }
        if (!TextUtils.isEmpty(workplace.getCountyName())) {
            sb.append(workplace.getCountyName());
        }
        if (!TextUtils.isEmpty(workplace.getAddress())) {
            sb.append(workplace.getAddress());
        }
        address = sb.toString();
        return address;
    }
}
