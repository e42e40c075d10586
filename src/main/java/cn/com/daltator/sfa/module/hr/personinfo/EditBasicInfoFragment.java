/*
 * Lets the user edit the basic-info part of a personnel record, passed in as a serialized
 * argument, and post it back to the server. initData fills the form from the record and prefetches
 * the nation dictionary. Taps on arrow fields open a date picker, a native-place picker or a
 * single-choice dialog; its options are fetched once per dictionary and cached in the list fields.
 * Picks are written straight into the record's base info, while height and children count are read
 * from their text fields only at save time. Every server reply arrives in onSuccessResponse,
 * routed by the request code given to getNewHandler.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.dialog.BMDatePickerDialog;
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.angel.HRApi;
import cn.com.daltator.sfa.api.model.ResultDict;
import cn.com.daltator.sfa.api.model.address.Area;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetBaseInfo;
import cn.com.daltator.sfa.module.hr.personinfo.utils.HRUtil;
import cn.com.daltator.sfa.module.newbase.BaseFragment;
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar;
import cn.com.daltator.sfa.ui.selectordialog.NativeSelectPopWindow;
import cn.com.daltator.sfa.ui.selectordialog.ShadowSingleOptionSelectDialog;
import cn.com.daltator.sfa.ui.selectordialog.SingleOptionSelectDialog;
import cn.com.daltator.sfa.utils.DateUtil;
import cn.com.daltator.sfa.utils.PublicUtil;

import com.bluemoon.lib_sdk.utils.KeyBoardUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <p>功能描述：编辑个人信息-基本信息
 */
public class EditBasicInfoFragment extends BaseFragment<CommonActionBar> implements BMFieldArrow1View.FieldArrowListener {
    /**
     * Key under which newInstance stores the record and onGetArguments reads it back.
     */
    private static final String EXTRA_BASE_INFO = "EXTRA_BASE_INFO";
    @BindView(R.id.bctv_desc)
    TextView bctvDesc;
    @BindView(R.id.bctv_birthdate)
    BMFieldArrow1View bctvBirthdate;
    @BindView(R.id.bctv_height)
    BMFieldText1View bctvHeight;
    @BindView(R.id.bctv_nation)
    BMFieldArrow1View bctvNation;
    @BindView(R.id.bctv_native)
    BMFieldArrow1View bctvNative;
    @BindView(R.id.bctv_politics)
    BMFieldArrow1View bctvPolitics;
    @BindView(R.id.bctv_marriage)
    BMFieldArrow1View bctvMarriage;
    @BindView(R.id.bctv_children_num)
    BMFieldText1View bctvChildrenNum;

    /**
     * The record being edited; the picker callbacks change its base info in place, and saveInfo
     * sends that same object.
     */
    private ResultGetBaseInfo baseInfo;
    /**
     * Cached dictionary options; null means not fetched yet, which onClickLayout uses to decide
     * whether to call the server first.
     */
    private List<String> nationList;
    private List<String> politicsList;
    private List<String> marriageList;
    /**
     * Built on the first open and reused afterwards, so later opens only move the shown date.
     */
    private BMDatePickerDialog datePicker;

    public static Fragment newInstance(ResultGetBaseInfo baseInfo) {
        EditBasicInfoFragment baseInfoFragment = new EditBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BASE_INFO, baseInfo);
        baseInfoFragment.setArguments(bundle);
        return baseInfoFragment;
    }

    @Override
    protected void onGetArguments() {
        super.onGetArguments();
        // Expects the fragment to come from newInstance, so that the arguments bundle holds the
        // record.
        baseInfo = (ResultGetBaseInfo) getArguments().getSerializable(EXTRA_BASE_INFO);
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.txt_base_info);
    }

    @Override
    protected void initTitleBarView(View titleBar) {
        super.initTitleBarView(titleBar);
        CommonActionBar commonActionBar = (CommonActionBar) titleBar;
        commonActionBar.getTvRightView().setVisibility(View.VISIBLE);
        commonActionBar.getTvRightView().setText(R.string.btn_save);
    }

    @Override
    protected void onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick();
        KeyBoardUtil.hideKeyboard(getTitleBar());
        saveInfo();
    }

    private void saveInfo() {
        // Without base info there is nothing to save; initContentView also leaves the fields
        // unwired in that case.
        if (baseInfo.getBaseInfo() == null) {
            return;
        }
        // 校验必填
        if (HRUtil.isEmptys(bctvHeight.getContent(), bctvNation.getContent(), bctvNative.getContent(), bctvPolitics.getContent(),
                bctvMarriage.getContent())) {
            // Birth date and children count are not part of the required check, so they may still
            // be empty here.
            toast(R.string.please_input_all_info);
            return;
        }
        // 身高
        baseInfo.getBaseInfo().setHeight(HRUtil.getEditStringNumber(bctvHeight.getContent()));
        // 子女个数
        baseInfo.getBaseInfo().setChildrenNum(HRUtil.getEditStringNumber(bctvChildrenNum.getContent()));
        // The request goes out only from the negative button, labelled OK; the positive button,
        // labelled cancel, has no listener. Height and children count are already copied into the
        // record, so they stay there even if the user cancels.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(R.string.save_info_tips)
                .setPositiveButton(R.string.btn_cancel_space, null)
                .setNegativeButton(R.string.btn_ok_space, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog();
                        // Request code 4 sends the reply to the save branch of onSuccessResponse.
                        HRApi.saveBaseInfo(baseInfo.getBaseInfo(), getToken(), getNewHandler(4, ResultBase.class));
                    }
                }).show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_edit_base_info;
    }

    @Override
    protected void initContentView(View rootView) {
        if (baseInfo.getBaseInfo() == null) {
            return;
        }
        // Limits the keyboard to numbers for the two count fields.
        bctvHeight.setInputType(InputType.TYPE_CLASS_NUMBER);
        bctvChildrenNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Registers this fragment so taps reach onClickLayout; this is skipped when base info is
        // null, so the pickers can't be opened then.
        bctvBirthdate.setListener(this);
        bctvNation.setListener(this);
        bctvNative.setListener(this);
        bctvPolitics.setListener(this);
        bctvMarriage.setListener(this);
    }

    @Override
    protected void initData() {
        if (baseInfo.getBaseInfo() == null) {
            return;
        }
        // 提示文字
        if (!TextUtils.isEmpty(baseInfo.getRemarks())) {
            bctvDesc.setText(baseInfo.getRemarks());
            bctvDesc.setVisibility(View.VISIBLE);
        }
        // 出生日期
        bctvBirthdate.setContent(HRUtil.getEditTimeString(baseInfo.getBaseInfo().getActualBirthDate()));
        // 身高
        bctvHeight.setContent(HRUtil.getEditNumberString(baseInfo.getBaseInfo().getHeight()));
        // 民族
        bctvNation.setContent(HRUtil.getEditTextString(baseInfo.getBaseInfo().getNation()));
        // 籍贯
        bctvNative.setContent(baseInfo.getBaseInfo().toNativeString());
        // 政治面貌
        bctvPolitics.setContent(HRUtil.getEditTextString(baseInfo.getBaseInfo().getPoliticsStatus()));
        // 婚姻状况
        bctvMarriage.setContent(HRUtil.getEditTextString(baseInfo.getBaseInfo().getMarriage()));
        // 子女个数
        bctvChildrenNum.setContent(String.valueOf(baseInfo.getBaseInfo().getChildrenNum()));
        // 查询民族列表
        HRApi.getDictInfo("MM_NATION", getNewHandler(0, ResultDict.class));
    }

    /**
     * Request codes: 0 is the silent nation prefetch, 1 to 3 are fetch-then-show for nation,
     * politics and marriage, and 4 is the save.
     */
    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase response) {
        switch (requestCode) {
            // Only caches the list, so a later tap on nation opens the dialog without another
            // request.
            case 0:
                // 查询民族
                nationList = HRUtil.getDictList(((ResultDict) response));
                break;
            // Reached when a tap on nation found no cached list, for example because the prefetch
            // had not come back yet.
            case 1:
                // 查询民族列表
                nationList = HRUtil.getDictList(((ResultDict) response));
                showSelectView(bctvNation, nationList);
                break;
            case 2:
                // 查询政治面貌
                politicsList = HRUtil.getDictList(((ResultDict) response));
                showSelectView(bctvPolitics, politicsList);
                break;
            case 3:
                // 查询婚姻状况
                marriageList = HRUtil.getDictList(((ResultDict) response));
                showSelectView(bctvMarriage, marriageList);
                break;
            case 4:
                // 保存个人信息
                toast(response.getResponseMsg());
                // Leaves the screen once the save succeeds.
                back();
                break;
            default:
                break;
        }
    }

    /**
     * 显示选项的单选弹框
     *
     * @param view 绑定的View
     * @param list 数据
     */
    private void showSelectView(final BMFieldArrow1View view, List<String> list) {
        // getDictList may give null or an empty list; in both cases no dialog opens.
        if (list == null || list.isEmpty()) {
            toast("没有对应的选项");
            return;
        }
        // Preselects the field's current text. If it is not in the list, index 1 is used when
        // there are more than two options, otherwise 0. For example, a blank field with 5 options
        // starts on the second option, and with 2 options on the first.
        int select = list.indexOf(view.getContent());
        if (select == -1) {
            select = list.size() > 2 ? 1 : 0;
        }
        new ShadowSingleOptionSelectDialog(getActivity(), "", list, select, new SingleOptionSelectDialog.OnButtonClickListener() {
            @Override
            public void onOKButtonClick(int index, String value) {
                view.setContent(value);
                // Matches the view by identity to decide which record field gets the value; any
                // other view only gets its text changed.
                if (view == bctvNation) {
                    baseInfo.getBaseInfo().setNation(value);
                } else if (view == bctvPolitics) {
                    baseInfo.getBaseInfo().setPoliticsStatus(value);
                } else if (view == bctvMarriage) {
                    baseInfo.getBaseInfo().setMarriage(value);
                }
            }

            @Override
            public void onCancelButtonClick() {

            }
        }).show();
    }

    /**
     * 选择日期
     */
    public void showDatePickerDialog() {

        // Starts at the current date unless a positive birth date is stored.
        Calendar ca = Calendar.getInstance(Locale.CHINA);
        if (baseInfo.getBaseInfo().getActualBirthDate() > 0) {
            ca.setTimeInMillis(baseInfo.getBaseInfo().getActualBirthDate());
        }
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        // The max date is set once, at creation, to the time of that first open, so future dates
        // can't be picked. If the dialog is already showing, neither branch runs and nothing
        // happens.
        if (datePicker == null) {
            datePicker = new BMDatePickerDialog(getActivity(), 3, mDateSetListener, mYear, mMonth, mDay);
            datePicker.getDatePicker().setMaxDate(Calendar.getInstance(Locale.CHINA).getTimeInMillis());
            // Blocks focus on the picker's inner fields, so the date can't be typed in.
            datePicker.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            datePicker.show();
        } else if (!datePicker.isShowing()) {
            datePicker.updateDate(mYear, mMonth, mDay);
            datePicker.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            datePicker.show();
        }
    }

    /**
     * 日期选择监听
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // month is the zero-based value from DatePicker and is passed on unchanged.
            long time = DateUtil.getTimeByYMD(year, month, dayOfMonth);
            bctvBirthdate.setContent(DateUtil.getTime(time));
            baseInfo.getBaseInfo().setActualBirthDate(time);
        }
    };

    /**
     * 选择籍贯
     */
    public void showNativeDialog() {
        // Opens on the record's current province and city codes.
        NativeSelectPopWindow nativeSelectPopWindow = NativeSelectPopWindow.newInstance(getActivity(),
                baseInfo.getBaseInfo().getNativeProvinceCode(), baseInfo.getBaseInfo().getNativeCityCode());
        nativeSelectPopWindow.setNativeSelectListener(new NativeSelectPopWindow.IAddressSelectDialog() {
            @Override
            public void onSelect(Area province, Area city) {
                // A null province or city keeps the stored code and name, so a partial pick keeps
                // the old part.
                if (province != null) {
                    baseInfo.getBaseInfo().setNativeProvinceCode(province.getDcode());
                    baseInfo.getBaseInfo().setNativeProvinceName(province.getDname());
                }
                if (city != null) {
                    baseInfo.getBaseInfo().setNativeCityCode(city.getDcode());
                    baseInfo.getBaseInfo().setNativeCityName(city.getDname());
                }
                bctvNative.setContent(baseInfo.getBaseInfo().toNativeString());
            }
        });
        nativeSelectPopWindow.show(bctvNative);
    }

    @Override
    public void onClickLayout(View v) {
        // Ignores the tap when isFastDoubleClick(1000) reports a rapid repeat, so a double tap
        // can't open two dialogs or send two fetches.
        if (PublicUtil.isFastDoubleClick(1000)) {
            return;
        }
        if (v == bctvBirthdate) {
            showDatePickerDialog();
        } else if (v == bctvNation) {
            // The first tap shows a wait dialog and fetches with code 1, and the reply opens the
            // choices. Later taps use the cache. Politics and marriage follow the same pattern
            // with codes 2 and 3.
            if (nationList == null) {
                showWaitDialog();
                HRApi.getDictInfo("MM_NATION", getNewHandler(1, ResultDict.class));
            } else {
                showSelectView(bctvNation, nationList);
            }
        } else if (v == bctvNative) {
            showNativeDialog();
        } else if (v == bctvPolitics) {
            if (politicsList == null) {
                showWaitDialog();
                HRApi.getDictInfo("HR_EMP_PARTY", getNewHandler(2, ResultDict.class));
            } else {
                showSelectView(bctvPolitics, politicsList);
            }
        } else if (v == bctvMarriage) {
            if (marriageList == null) {
                showWaitDialog();
                HRApi.getDictInfo("HR_PERSONEL_MARRIAGE_TYPE", getNewHandler(3, ResultDict.class));
            } else {
                showSelectView(bctvMarriage, marriageList);
            }
        }
    }

    /**
     * Right-side taps on the fields need no action here.
     */
    @Override
    public void onClickRight(View v) {

    }
}
