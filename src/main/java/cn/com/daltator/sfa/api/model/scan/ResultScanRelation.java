/*
 * Response to a scan-binding relation check, carrying one RelationData with a numeric code, a name
 * and a position.
 */
package cn.com.daltator.sfa.api.model.scan;

import java.io.Serializable;
import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 扫码绑定关系校验结果
 */
public class ResultScanRelation extends ResultBase {
    private RelationData data;

    public RelationData getData() {
        return data;
    }

    public void setData(RelationData data) {
        this.data = data;
    }

    public static class RelationData implements Serializable {
        /**
         * A primitive int, so an unset code reads as 0, and this class gives its values no
         * meaning.
         */
        private int code;
        private String name;
        private String position;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
