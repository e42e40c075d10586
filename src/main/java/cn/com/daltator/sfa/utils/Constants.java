package cn.com.daltator.sfa.utils;

/**
 * 定位结果的常量
 */
public class Constants {
    //定位SDK未取得的经纬度、高度值
    public static final Double UNKNOW_VALUE = Double.MIN_VALUE;
}
