/*
 * Response extending ResultBase whose data entry holds one boolean telling whether the user is on
 * the whitelist.
 */
package cn.com.daltator.sfa.api.model;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;

/**
 * 渠道分佣白名单用户
 */

public class ResultWhiteUser extends ResultBase{

    public DataEntity data;

    public static class DataEntity implements Serializable{
        public boolean isWhiteUser;
    }
}
