/*
 * Shows a two-level province and city picker whose lists come from a region API, one request per
 * level, each answered through the response callbacks below by its request code. Setup first asks
 * for the root list, then for the cities of initProvinceId if one is given, collecting each
 * returned list in initAreasInNative. setInitData then turns those lists into preselected indexes.
 * Clicks on items fetch the next list and record the clicked row in curListPos, which the matching
 * response reads. Any failed, erroring or throwing request shows a toast and dismisses the dialog.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectPopDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.angel.HRApi;
import cn.com.daltator.sfa.api.model.address.Area;
import cn.com.daltator.sfa.api.model.address.ResultArea;
import cn.com.daltator.sfa.module.newbase.IHttpResponse;
import cn.com.daltator.sfa.utils.HttpResponseHandlerHelper;
import cn.com.daltator.sfa.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市两级地址选择弹出框
 */
public class NativeSelectSAPPopWindow extends JdAddressSelectPopDialog implements IHttpResponse {

    /**
     * Request codes for lists fetched after a user click; onSuccessResponse tells the responses
     * apart by them.
     */
    private final static int REQUEST_CODE_GET_REGION_CHOOSE = 1365;
    private final static int REQUEST_CODE_GET_REGION_SELECTED = 1638;

    /*当前行,列表索引*/
    private int curListPos;

    /*设置初始选中数据*/
    private String initProvinceId;
    private String initCityId;
    /**
     * One list per level, provinces at index 0 and cities at index 1, filled only during setup.
     */
    private List<List<Area>> initAreasInNative;
    private Activity activity;

    /**
     * Request codes for the setup chain: the province list is fetched first, then the city list.
     */
    private final static int REQUEST_CODE_GET_REGION_INIT_CITY = 1910;
    private final static int REQUEST_CODE_GET_REGION_INIT_PROVINCE = 1911;

    private IAddressSelectDialog mNativeListener;

    public static NativeSelectSAPPopWindow newInstance(Activity activity, String provinceid, String cityId) {
        NativeSelectSAPPopWindow popWindow = new NativeSelectSAPPopWindow(activity);
        // Preselection ids are stored after construction and read only when the setup responses
        // arrive.
        popWindow.initProvinceId = provinceid;
        popWindow.initCityId = cityId;
        popWindow.activity = activity;
        return popWindow;
    }

    private NativeSelectSAPPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // Reset so a repeated setup does not stack lists from an earlier run.
        initAreasInNative = new ArrayList<>();
        // An empty Area has no dcode and no type, so callApi sends null for both arguments and
        // gets the top-level list.
        callApi(new Area(), REQUEST_CODE_GET_REGION_INIT_PROVINCE);
    }

    /**
     * Finds, for each level, the index of the item whose dcode equals the wanted id. For example,
     * with provinces [A, B, C] and initProvinceId "B", level 0 gets index 1; if initCityId is not
     * among the cities, level 1 gets -1.
     */
    private void setInitData() {
        int initListNum = initAreasInNative.size();
        List<Integer> initIndexList = new ArrayList<>();

        for (int i = 0; i < initListNum; i++) {
            List<Area> curAreaList = initAreasInNative.get(i);
            String selectedId = null;
            // Only two levels have a wanted id, so any deeper level would search for null and find
            // no match.
            if (i == 0) selectedId = initProvinceId;
            else if (i == 1) selectedId = initCityId;

            int j = 0;
            int listLen = curAreaList.size();
            for (; j < listLen; j++) {
                Area curArea = curAreaList.get(j);
                if (curArea == null || curArea.getDcode() == null) {
                    LogUtils.e("获取的地址列表数据项为空：i=" + i + ", selectedId=" + selectedId + ", j=" + j);
                    continue;
                }
                if (curArea.getDcode().equals(selectedId)) break;
            }
            // No match leaves j equal to the list length, which becomes the -1 "nothing selected"
            // marker.
            if (j == listLen) {
                j = -1;
            }

            initIndexList.add(j);

            // Levels after an unmatched one get no index at all.
            if (j == -1) break;
        }
        setInitData(initAreasInNative, initIndexList);
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonStr, ResultBase resultBase) {
        switch (requestCode) {
            case REQUEST_CODE_GET_REGION_CHOOSE:
                ResultArea chooseArea = (ResultArea) resultBase;
                // curListPos is read when the response arrives, so it holds the row of the most
                // recent click.
                sv.addChoose(curListPos, chooseArea.getLists());
                break;
            case REQUEST_CODE_GET_REGION_SELECTED:
                ResultArea selectedArea = (ResultArea) resultBase;
                sv.addSelected(curListPos, selectedArea.getLists());
                break;
            case REQUEST_CODE_GET_REGION_INIT_CITY:
                ResultArea initResultCity = (ResultArea) resultBase;
                // An empty city list is skipped, so only the province level gets preselected.
                if (initResultCity.getLists() != null && initResultCity.getLists().size() > 0) {
                    initAreasInNative.add(initResultCity.getLists());
                }
                setInitData();
                break;
            case REQUEST_CODE_GET_REGION_INIT_PROVINCE:
                ResultArea initResultProvince = (ResultArea) resultBase;
                if (initResultProvince.getLists() == null
                        || initResultProvince.getLists().size() <= 0) {
                    LogUtils.e("初始化获取省列表为空");
                    initFail();
                }else {
                    initAreasInNative.add(initResultProvince.getLists());

                    // A city list is needed only when there is a province to preselect; otherwise
                    // the single province level is applied at once.
                    if(!TextUtils.isEmpty(initProvinceId)) {
                        Area area = new Area();
                        area.setDcode(initProvinceId);
                        // Marks the request as a province, so callApi passes the Area's child type
                        // and the cities of that province come back.
                        area.setType("province");
                        callApi(area, REQUEST_CODE_GET_REGION_INIT_CITY);
                    }else {
                        setInitData();
                    }
                }
                break;
        }
    }

    private void initFail(){
        ViewUtil.toast("初始化地址错误");
        LogUtils.e("NativeSelectSAPPopWindow onErrorResponse");
        dismiss();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable t) {
        ViewUtil.toastBusy();
        LogUtils.e("NativeSelectSAPPopWindow onSuccessException");
        dismiss();
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable t) {
        ViewUtil.toastOvertime();
        LogUtils.e("NativeSelectSAPPopWindow onFailureResponse");
        dismiss();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase resultBase) {
        ViewUtil.toastErrorData();
        LogUtils.e("NativeSelectSAPPopWindow onErrorResponse");
        dismiss();
    }

    public void setmNativeListener(IAddressSelectDialog mNativeListener) {
        this.mNativeListener = mNativeListener;
    }

    public interface IAddressSelectDialog {
        void onSelect(Area province, Area city);
    }

    @Override
    public void onSelectedFinish(List<IItem> selectedList) {
        // The listener gets the first item as the province and, if present, the second as the
        // city; an empty or null list skips the listener, but the dialog is still dismissed.
        if (mNativeListener != null && selectedList != null && !selectedList.isEmpty()) {
            Area provinceArea = null;
            Area cityArea = null;
            provinceArea = (Area) selectedList.get(0);
            if (selectedList.size() > 1) {
                cityArea = (Area) selectedList.get(1);
            }
            mNativeListener.onSelect(provinceArea, cityArea);
        }
        dismiss();
    }

    @Override
    public void onClickChooseItem(int curListPos, IItem itemInfo) {
        if (itemInfo instanceof Area) {
            Area curItem = (Area) itemInfo;
            this.curListPos = curListPos;
            callApi(curItem, REQUEST_CODE_GET_REGION_CHOOSE);
        }
    }

    @Override
    public void onClickSelectedItem(int curListPos, IItem itemInfo) {
        if (itemInfo instanceof Area) {
            Area curItem = (Area) itemInfo;
            this.curListPos = curListPos;
            callApi(curItem, REQUEST_CODE_GET_REGION_SELECTED);
        }
    }

    private void callApi(Area item, int requestCode) {
        // The child type is sent only when the item has a type, so the root request sends null.
        HRApi.getRegionSelect(item.getDcode(), item.getType() == null ? null : item.getChildType(),
                HttpResponseHandlerHelper.getHandler(activity, requestCode, ResultArea.class,
                        this, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jd_native_select;
    }

}
