/*
 * Loads province, city and area lists from JSON asset files and converts each entry into an
 * AreaNew. The province file is a top-level array, read and parsed on every request. The city and
 * area files are objects keyed by parent id; each is parsed once and cached in a field for later
 * lookups. Any read, parse or lookup failure is printed and the entries collected so far are
 * returned, so callers always get a list, possibly an empty one.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressJsonData {
    public static final String AREA_FILE_NAME = "area.json";
    public static final String CITY_FILE_NAME = "city.json";
    public static final String PROVINCE_FILE_NAME = "province.json";

    /**
     * These codes only select a branch in parseData(int, String); the file-name overload maps onto
     * them.
     */
    public static final int AREA_TYPE = 2457;
    public static final int CITY_TYPE = 2184;
    public static final int PROVINCE_TYPE = 1911;

    private Context mContext;
    private JSONObject cityJSONObject;
    private JSONObject areaJSONObject;

    public AddressJsonData(Context context) {
        this.mContext = context;
    }

    /**
     * Any other file name, including null, falls through to the province type, where parentId is
     * ignored.
     */
    public ArrayList<AreaNew> parseData(String fileName, String parentId) {
        if (CITY_FILE_NAME.equals(fileName)) {
            return parseData(CITY_TYPE, parentId);
        } else if (AREA_FILE_NAME.equals(fileName)) {
            return parseData(AREA_TYPE, parentId);
        }
        return parseData(PROVINCE_TYPE, parentId);
    }

    public ArrayList<AreaNew> parseData(int type, String parentId) {
        ArrayList<AreaNew> detail = new ArrayList<>();
        try {
            JSONArray data;
            if (type == CITY_TYPE) {
                // The object is cached only after a successful parse. An empty or missing file is
                // not cached, so the next call reads it again.
                if (cityJSONObject == null) {
                    String result = getJson(CITY_FILE_NAME);
                    if (TextUtils.isEmpty(result)) {
                        return detail;
                    }
                    cityJSONObject = new JSONObject(result);
                }
                // getJSONArray throws a JSONException when parentId has no array value. The catch
                // then returns the empty list.
                data = cityJSONObject.getJSONArray(parentId);
            } else if (type == AREA_TYPE) {
                if (areaJSONObject == null) {
                    String result = getJson(AREA_FILE_NAME);
                    if (TextUtils.isEmpty(result)) {
                        return detail;
                    }
                    areaJSONObject = new JSONObject(result);
                }
                data = areaJSONObject.getJSONArray(parentId);
            } else if (type == PROVINCE_TYPE) {
                // Not cached, so every province request re-reads and re-parses the asset.
                String result = getJson(PROVINCE_FILE_NAME);
                if (TextUtils.isEmpty(result)) {
                    return detail;
                }
                data = new JSONArray(result);
            } else {
                return detail;
            }
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object. The toString
                // call on it then throws, and the catch returns the entries added before it.
                JSONObject itemData = data.optJSONObject(i);
                String json = itemData instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject)itemData) : itemData instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject)itemData) : itemData.toString();
                // Each element is serialized back to text and mapped onto AreaNew by Gson, so
                // field names in the JSON must match AreaNew's fields.
                AreaNew entity = gson instanceof Gson ? GsonInstrumentation.fromJson((Gson)gson, json, AreaNew.class) : gson instanceof Gson ? NBSGsonInstrumentation.fromJson((Gson)gson, json, AreaNew.class) : gson.fromJson(json, AreaNew.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 从asset 路径下读取对应文件转String 输出
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getAssets();
            // readLine drops line breaks, so lines are joined with no separator. This is harmless
            // for valid JSON, where raw line breaks can only fall between tokens.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            try {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                bf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
