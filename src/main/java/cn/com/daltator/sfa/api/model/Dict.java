/*
 * Serializable holder of one dictionary entry: a code paired with its display name, both null
 * until the setters run.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;

/**
 * 字典项
 */
public class Dict implements Serializable {
    private String dictCode;
    private String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
