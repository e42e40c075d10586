/*
 * Serializable holder for a single string id.
 */
package cn.com.daltator.sfa.api.model.amap;

import java.io.Serializable;

public class TypeConfig implements Serializable {
    public String id;
}
