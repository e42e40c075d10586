package cn.com.daltator.sfa.utils;

/**
 * 定位结果的常量
 */
public class Constants {
    //定位SDK未取得的经纬度、高度值
    public static final Double UNKNOW_VALUE = Double.MIN_VALUE;
    //接口返回码对应的提示
    public static final java.util.Map<Integer, String> ERROR_MAP = cn.com.daltator.lib_module.bean.ResponseCodeKt.getERROR_MAP();
}
