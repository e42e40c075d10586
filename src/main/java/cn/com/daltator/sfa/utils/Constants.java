package cn.com.daltator.sfa.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 定位结果与接口错误提示的常量
 */
public class Constants {
    //定位SDK未取得的经纬度、高度值
    public static final Double UNKNOW_VALUE = Double.MIN_VALUE;
    //本地错误提示（按responseCode），没有时显示接口返回的responseMsg
    public static final Map<Integer, String> ERROR_MAP = new HashMap<>();
}
