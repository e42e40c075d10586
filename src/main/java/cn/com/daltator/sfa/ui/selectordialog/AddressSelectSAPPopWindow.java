/*
 * Shows a three-level province, city and county picker that fills its columns from HRApi region
 * lookups and reports the final pick through IAddressSelectDialog. initData starts a chain of
 * startup requests: provinces first, then the cities of initProvinceId, then the counties of
 * initCityId. The chain stops early when an id is empty or a list comes back empty. Each step
 * appends its list to initAreasInAddress, and setInitData then works out which row to pre-select
 * in each column. After startup, clicks on list items send CHOOSE or SELECTED requests, and
 * curListPos tells onSuccessResponse which column gets the returned children. Every error callback
 * closes the dialog.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectPopDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.api.http.angel.HRApi;
import cn.com.daltator.sfa.api.model.address.Area;
import cn.com.daltator.sfa.api.model.address.ResultArea;
import cn.com.daltator.sfa.module.newbase.IHttpResponse;
import cn.com.daltator.sfa.utils.HttpResponseHandlerHelper;
import cn.com.daltator.sfa.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址的dialog,省市区三级选择
 */
public class AddressSelectSAPPopWindow extends JdAddressSelectPopDialog implements IHttpResponse {

    /**
     * Receives the picked levels in order; city and county are null when the user finished with
     * fewer than three levels.
     */
    public interface IAddressSelectDialog {
        public void onSelect(Area province, Area city, Area country);
    }

    private IAddressSelectDialog mAListener;

    /**
     * These codes route each response in onSuccessResponse: the three INIT codes are the startup
     * chain, while CHOOSE and SELECTED answer user clicks.
     */
    private static final int REQUEST_CODE_GET_REGION_INIT_COUNTRY = 1909;
    private static final int REQUEST_CODE_GET_REGION_INIT_CITY = 1910;
    private static final int REQUEST_CODE_GET_REGION_INIT_PROVINCE = 1911;
    private static final int REQUEST_CODE_GET_REGION_CHOOSE = 1365;
    private static final int REQUEST_CODE_GET_REGION_SELECTED = 1638;

    /**
     * 正在进行的当前列表位置
     */
    private int curListPos;

    /**
     * Each id is compared with getDcode of the items in its level's list; an empty province or
     * city id ends the startup chain at that level.
     */
    private String initProvinceId;
    private String initCityId;
    private String initCountyId;
    private Activity activity;

    /**
     * The constructor is private, so instances are built only here; the stored activity is later
     * passed to every response handler built in callApiInAddS.
     */
    public static AddressSelectSAPPopWindow newInstance(Activity activity, String provinceId, String cityId, String countryId) {
        AddressSelectSAPPopWindow sfAddressSelectSAPDialog = new AddressSelectSAPPopWindow(activity);
        sfAddressSelectSAPDialog.initProvinceId = provinceId;
        sfAddressSelectSAPDialog.initCityId = cityId;
        sfAddressSelectSAPDialog.initCountyId = countryId;
        sfAddressSelectSAPDialog.activity = activity;
        return sfAddressSelectSAPDialog;
    }

    private AddressSelectSAPPopWindow(Context context) {
        super(context);
    }

    /**
     * 所有处于激活状态的地址列表数据
     */
    private List<List<Area>> initAreasInAddress;

    @Override
    protected void initData() {
        // The list is rebuilt here so index 0 holds provinces, 1 cities and 2 counties, in the
        // order setInitData expects.
        initAreasInAddress = new ArrayList<>();

        //请求初始化的省市区地址选择列表
        Area area = new Area();
        // A blank Area has a null type, so callApiInAddS sends a null code and a null child type,
        // which asks for the top-level list.
        callApiInAddS(area, REQUEST_CODE_GET_REGION_INIT_PROVINCE);
    }

    /**
     * 最后在初始化选中addressSelectPopDialog中所有的数据添加完毕后才调用的统一设置初始化选中数据
     */
    private void setInitData() {
        // Builds one pre-selected row index per level. For example, a province found at row 3 and
        // a city found at row 0 with a county not found gives [3, 0, -1].
        int listsSize = initAreasInAddress.size();
        List<Integer> preSelectedList = new ArrayList<>();
        for (int i = 0; i < listsSize; i++) {
            List<Area> areas = initAreasInAddress.get(i);
            String selectedId = null;
            if (i == 0) {
                selectedId = initProvinceId;
            } else if (i == 1) {
                selectedId = initCityId;
            } else if (i == 2) {
                selectedId = initCountyId;
            }
            // Stays -1 when no item in this level matches the wanted id.
            int preSelectedId = -1;
            int areaSize = areas.size();
            for (int j = 0; j < areaSize; j++) {
                Area area = areas.get(j);
                // An item that is null or has a null code skips both branches and reaches the log
                // line below, then the scan moves to the next row.
                if (area != null && area.getDcode() != null) {
                    if (area.getDcode().equals(selectedId)) {
                        preSelectedId = j;
                        break;
                    } else {
                        continue;
                    }
                }
                LogUtils.e("获取的地址列表数据项为空：i=" + i + ", selectedId=" + selectedId + ", j=" + j);
            }
            preSelectedList.add(preSelectedId);
            // Levels after the first unmatched one are not scanned, so the index list can be
            // shorter than the number of gathered lists.
            if ((-1) == preSelectedId) {
                break;
            }
        }

        // Passes the gathered lists and the index list to the parent dialog's own setInitData
        // overload.
        setInitData(initAreasInAddress, preSelectedList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessResponse(int requestCode, String body, ResultBase bean) {
        // The cast holds because every handler is built with ResultArea.class in callApiInAddS.
        ResultArea bean3 = (ResultArea) bean;
        switch (requestCode) {
            case REQUEST_CODE_GET_REGION_CHOOSE:
                // curListPos was set by the click handler that sent this request, and it picks the
                // column that receives the children.
                sv.addChoose(curListPos, bean3.getLists());
                break;
            case REQUEST_CODE_GET_REGION_SELECTED:
                sv.addSelected(curListPos, bean3.getLists());
                break;
            case REQUEST_CODE_GET_REGION_INIT_PROVINCE: //加入最开始的省列表
                // Without a province list nothing can be shown, so an empty or missing list ends
                // startup through initFail.
                if (bean3.getLists() != null && bean3.getLists().size() > 0) {
                    initAreasInAddress.add(bean3.getLists());
                    //有默认的省份id的情况下继续往下添加第二列表：市
                    if (!TextUtils.isEmpty(initProvinceId)) {
                        //请求初始化选中的城市列表
                        Area area = new Area();
                        // Uses the initial province as the parent Area; the child type is derived
                        // from its "province" type in callApiInAddS.
                        area.setDcode(initProvinceId);
                        area.setType("province");
                        callApiInAddS(area, REQUEST_CODE_GET_REGION_INIT_CITY);
                    } else {
                        //没有默认省id，直接设置初始化数据
                        setInitData();
                    }
                } else {
                    LogUtils.e("初始化获取省列表为空");
                    initFail();
                }
                break;
            case REQUEST_CODE_GET_REGION_INIT_CITY://加入市列表
                if (bean3.getLists() != null && bean3.getLists().size() > 0) {
                    initAreasInAddress.add(bean3.getLists());
                    //有默认的市id的情况下继续往下添加第三列表：区
                    if (!TextUtils.isEmpty(initCityId)) {
                        //请求初始化选中的区列表
                        Area area = new Area();
                        area.setDcode(initCityId);
                        area.setType("city");
                        // Asks for the counties of the initial city, which is the last step of the
                        // chain.
                        callApiInAddS(area, REQUEST_CODE_GET_REGION_INIT_COUNTRY);
                    } else {
                        setInitData();
                    }
                } else {
                    // An empty city list still calls setInitData, using the province list already gathered.
                    setInitData();
                }
                break;
            case REQUEST_CODE_GET_REGION_INIT_COUNTRY://加入区列表
                // An empty county list is not treated as an error; the columns gathered so far are
                // still shown.
                if (bean3.getLists() != null && bean3.getLists().size() > 0) {
                    initAreasInAddress.add(bean3.getLists());
                }
                setInitData();
                break;
        }
    }

    /**
     * Called only when the startup province list is empty; it shows a message and closes the
     * dialog.
     */
    private void initFail() {
        ViewUtil.toast("初始化地址错误");
        LogUtils.e("addressSelectSAPPopWindow initFail" + curListPos);
        dismiss();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable error) {
        // The failure callbacks ignore the request code, so a failure in startup or after a click
        // closes the dialog.
        ViewUtil.toastBusy();
        LogUtils.e("addressSelectSAPPopWindow onSuccessException " + error.toString());
        dismiss();
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable throwable) {
        ViewUtil.toastOvertime();
        LogUtils.e("addressSelectSAPPopWindow onFailureResponse" + requestCode);
        dismiss();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase bean) {
        ViewUtil.toastErrorData();
        LogUtils.e("addressSelectSAPPopWindow onErrorResponse = " + requestCode);
        dismiss();
    }

    public void setListener(IAddressSelectDialog listener) {
        mAListener = listener;
    }

    @Override
    public void onSelectedFinish(List<IItem> itemsSelectedList) {
        // Nothing is reported without a listener or when no level was picked, but the dialog still
        // closes below.
        if (mAListener != null && itemsSelectedList != null && !itemsSelectedList.isEmpty()) {
            Area[] areas = new Area[3];
            //保守性三级筛选可能的地址列表
            areas[0] = (Area) itemsSelectedList.get(0);
            // Missing levels are passed as null, so a pick that stops at province still calls
            // onSelect.
            areas[1] = itemsSelectedList.size() > 1 ? (Area) itemsSelectedList.get(1) : null;
            areas[2] = itemsSelectedList.size() > 2 ? (Area) itemsSelectedList.get(2) : null;

            //回调三级地址
            mAListener.onSelect(areas[0], areas[1], areas[2]);
        }

        dismiss();
    }

    @Override
    public void onClickChooseItem(int curPos, IItem iAddress) {
        // Items that are not Area are ignored and no request is sent.
        if (iAddress instanceof Area) {
            Area item = (Area) iAddress;
            //开始调用联网获取省市id对应的下列表地区
            this.curListPos = curPos;
            callApiInAddS(item, REQUEST_CODE_GET_REGION_CHOOSE);
        }
    }

    @Override
    public void onClickSelectedItem(int curPos, IItem iAddress) {
        if (iAddress instanceof Area) {
            Area item = (Area) iAddress;
            // Sets the column before the request so the response lands in the right place.
            this.curListPos = curPos;
            //开始调用联网获取省市id对应的下列表地区
            callApiInAddS(item, REQUEST_CODE_GET_REGION_SELECTED);
        }
    }

    /**
     * http获取地址三级联动
     *
     * @param area        父级地址，无类型时请求省列表
     * @param requestCode 请求码
     */
    private void callApiInAddS(Area area, int requestCode) {
        // An Area with no type sends a null child type; otherwise getChildType gives the type of
        // the level below this parent.
        HRApi.getRegionSelect(area.getDcode(), area.getType() == null ? null : area.getChildType(),
                HttpResponseHandlerHelper.getHandler(activity, requestCode, ResultArea.class, this, this));
    }
}
