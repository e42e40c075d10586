/*
 * Shows a two-level province and city picker that gets its lists from DeliveryApi and reports the
 * pick through IAddressSelectDialog. At startup it asks for provinces and, when initProvinceId is
 * set, for the cities under it. Each list it gets is collected in initAreasInNativeS before
 * setInitData chooses the rows to pre-select. Later clicks send CHOOSE or SELECTED requests, and
 * curListPos tells onSuccessResponse which column gets the children. Every error callback closes
 * the dialog.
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
import cn.com.daltator.sfa.api.http.angel.DeliveryApi;
import cn.com.daltator.sfa.api.model.address.Area;
import cn.com.daltator.sfa.api.model.address.ResultArea;
import cn.com.daltator.sfa.module.newbase.IHttpResponse;
import cn.com.daltator.sfa.utils.HttpResponseHandlerHelper;
import cn.com.daltator.sfa.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市两级地址的dialog
 */
public class NativeSelectPopWindow extends JdAddressSelectPopDialog implements IHttpResponse {

    /**
     * Receives the chosen province and city; city is null if the user stopped after the province.
     */
    public interface IAddressSelectDialog {
        public void onSelect(Area province, Area city);
    }

    private IAddressSelectDialog mNativeSelectListener;

    /**
     * Used only to route responses in onSuccessResponse; there is no county step in this dialog.
     */
    private static final int REQUEST_CODE_GET_REGION_INIT_CITY = 1910;
    private static final int REQUEST_CODE_GET_REGION_INIT_PROVINCE = 1911;
    private static final int REQUEST_CODE_GET_REGION_CHOOSE = 1365;
    private static final int REQUEST_CODE_GET_REGION_SELECTED = 1638;

    /**
     * 正在进行的当前列表位置
     */
    private int curListPos;

    private String initProvinceId;
    private String initCityId;

    private Activity activity;

    public static NativeSelectPopWindow newInstance(Activity activity, String provinceId, String cityId) {
        NativeSelectPopWindow sfAddressSelectSAPDialog = new NativeSelectPopWindow(activity);
        sfAddressSelectSAPDialog.initProvinceId = provinceId;
        sfAddressSelectSAPDialog.initCityId = cityId;
        sfAddressSelectSAPDialog.activity = activity;
        return sfAddressSelectSAPDialog;
    }

    private NativeSelectPopWindow(Context context) {
        super(context);
    }

    /**
     * 所有处于激活状态的地址列表数据
     */
    private List<List<Area>> initAreasInNativeS;

    @Override
    protected int getLayoutId() {
        // Replaces the parent dialog's layout with this picker's own layout resource.
        return R.layout.dialog_jd_native_select;
    }

    @Override
    protected void initData() {
        // Index 0 will hold provinces and index 1 cities, matching the id chosen per level in
        // setInitData.
        initAreasInNativeS = new ArrayList<>();

        // A null code and a null type ask for the top-level province list.
        DeliveryApi.getRegionSelect(null, null, HttpResponseHandlerHelper.getHandler(activity, REQUEST_CODE_GET_REGION_INIT_PROVINCE, ResultArea.class, this, this));
    }

    /**
     * 最后在初始化选中addressSelectPopDialog中所有的数据添加完毕后才调用的统一设置初始化选中数据
     */
    private void setInitData() {
        // Turns the gathered lists into row indexes. For example, a province found at row 5 with a
        // city id that is not found gives [5, -1].
        int listsSize = initAreasInNativeS.size();
        List<Integer> preSelectedList = new ArrayList<>();
        for (int i = 0; i < listsSize; i++) {
            List<Area> areas = initAreasInNativeS.get(i);
            String selectedId = null;
            if (i == 0) {
                selectedId = initProvinceId;
            } else if (i == 1) {
                selectedId = initCityId;
            }
            int preSelectedId = -1;
            int areaSize = areas.size();
            for (int j = 0; j < areaSize; j++) {
                Area item = areas.get(j);
                // Null items, or items with no code, are logged and skipped so they cannot match.
                if (item == null || item.getDcode() == null) {
                    LogUtils.e("获取的地址列表数据项为空：i=" + i + ", selectedId=" + selectedId + ", j=" + j);
                    continue;
                }
                if (item.getDcode().equals(selectedId)) {
                    preSelectedId = j;
                    break;
                }
            }
            preSelectedList.add(preSelectedId);
            // The scan stops at the first level with no match, so the city is never pre-selected
            // unless its province was found.
            if ((-1) == preSelectedId) {
                break;
            }
        }
        setInitData(initAreasInNativeS, preSelectedList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessResponse(int requestCode, String body, ResultBase bean) {
        // The cast relies on every handler in this class being built with ResultArea.class.
        ResultArea bean3 = (ResultArea) bean;
        switch (requestCode) {
            case REQUEST_CODE_GET_REGION_CHOOSE:
                // curListPos comes from the click handler that sent the request and picks the
                // column to fill.
                sv.addChoose(curListPos, bean3.getLists());
                break;
            case REQUEST_CODE_GET_REGION_SELECTED:
                sv.addSelected(curListPos, bean3.getLists());
                break;
            case REQUEST_CODE_GET_REGION_INIT_PROVINCE: //加入最开始的省列表
                // An empty province list cannot be shown, so startup ends in initFail.
                if (bean3.getLists() != null && bean3.getLists().size() > 0) {
                    initAreasInNativeS.add(bean3.getLists());
                    //有默认的省份id的情况下继续往下添加第二列表：市
                    if (!TextUtils.isEmpty(initProvinceId)) {
                        //请求初始化选中的城市列表
                        DeliveryApi.getRegionSelect(initProvinceId, "city", HttpResponseHandlerHelper.getHandler(activity, REQUEST_CODE_GET_REGION_INIT_CITY, ResultArea.class, this, this));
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
                // An empty city list still ends startup, showing only the province column.
                if (bean3.getLists() != null && bean3.getLists().size() > 0) {
                    initAreasInNativeS.add(bean3.getLists());
                }
                setInitData();
                break;
        }
    }

    /**
     * Shows a message and closes the dialog; it is reached only when the province list is empty.
     */
    private void initFail() {
        ViewUtil.toast("初始化地址错误");
        dismiss();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable error) {
        // The failure callbacks do not check the request code, so any failed request closes the
        // dialog.
        ViewUtil.toastBusy();
        dismiss();
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable throwable) {
        ViewUtil.toastOvertime();
        dismiss();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase bean) {
        ViewUtil.toastErrorData();
        dismiss();
    }

    public void setNativeSelectListener(IAddressSelectDialog listener) {
        mNativeSelectListener = listener;
    }

    @Override
    public void onSelectedFinish(List<IItem> itemsSelectedList) {
        // A null listener or an empty pick skips the callback, and the dialog still closes.
        if (mNativeSelectListener != null && itemsSelectedList != null && !itemsSelectedList.isEmpty()) {
            Area[] areas = new Area[2];
            //保守性筛选可能的省市列表
            areas[0] = (Area) itemsSelectedList.get(0);
            // A pick with only a province passes null as the city.
            areas[1] = itemsSelectedList.size() > 1 ? (Area) itemsSelectedList.get(1) : null;

            //回调省市
            mNativeSelectListener.onSelect(areas[0], areas[1]);
        }
        dismiss();
    }

    @Override
    public void onClickChooseItem(int curPos, IItem iAddress) {
        // Items that are not Area are ignored, so no request is sent for them.
        if(iAddress instanceof Area){
            Area item = (Area) iAddress;
            //开始调用联网获取省市id对应的下列表地区
            this.curListPos = curPos;
            // Asks for the children of the clicked item, using its code and its child type.
            DeliveryApi.getRegionSelect(item.getDcode(), item.getChildType(), HttpResponseHandlerHelper.getHandler(activity, REQUEST_CODE_GET_REGION_CHOOSE, ResultArea.class, this, this));
        }
    }

    @Override
    public void onClickSelectedItem(int curPos, IItem iAddress) {
        if(iAddress instanceof Area){
            Area item = (Area) iAddress;
            // Stored before the request so the SELECTED response fills this column.
            this.curListPos = curPos;
            //开始调用联网获取省市id对应的下列表地区
            DeliveryApi.getRegionSelect(item.getDcode(), item.getChildType(),HttpResponseHandlerHelper.getHandler(activity, REQUEST_CODE_GET_REGION_SELECTED, ResultArea.class, this, this));
        }
    }
}
