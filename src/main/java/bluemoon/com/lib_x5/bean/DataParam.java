/*
 * Carries a bridge result: the success flag and message from BaseParam plus a Data payload whose
 * card list is parsed from a JSON array with Gson. toString turns the whole object, inherited
 * fields included, back into JSON.
 */
package bluemoon.com.lib_x5.bean;

import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DataParam extends BaseParam {
    private Data data;

    public DataParam(boolean isSuccess, String msg, Data data) {
        this.isSuccess = isSuccess;
        this.responesMsg = msg;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public List<CardItem> cardItemList;
        public int errCode;
        public String errStr;
        public int type;

        public Data(String json, int err, String errStr, int type) {
            // A null or empty json leaves cardItemList null rather than an empty list; malformed
            // JSON makes Gson throw out of the constructor.
            if (TextUtils.isEmpty(json)) {
                cardItemList = null;
            } else {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CardItem>>() {}.getType();
                cardItemList = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, listType)
                        : gson.fromJson(json, listType);
            }
            errCode = err;
            this.errStr = errStr;
            this.type = type;
        }
    }

    public class CardItem {
        public String card_id;
        public String encrypt_code;
        public String app_id;
    }

    @Override
    public String toString() {
        // A new Gson always passes the instanceof test, so the instrumentation helper does the
        // work.
        Gson gson = new Gson();
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, this) : gson.toJson(this);
    }
}
