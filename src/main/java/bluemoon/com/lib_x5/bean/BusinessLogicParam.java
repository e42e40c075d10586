/*
 * Holds a business-logic JSON string as given and marks the result successful on construction; the
 * setter can replace the string later.
 */
package bluemoon.com.lib_x5.bean;

public class BusinessLogicParam extends BaseParam {
    private String businesslogicJson;

    public BusinessLogicParam(String json) {
        businesslogicJson = json;
        isSuccess = true;
    }

    public String getBusinesslogicJson() {
        return businesslogicJson;
    }

    public void setBusinesslogicJson(String businesslogicJson) {
        this.businesslogicJson = businesslogicJson;
    }
}
