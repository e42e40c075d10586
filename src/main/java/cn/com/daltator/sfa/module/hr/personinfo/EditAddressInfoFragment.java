/*
 * Lets the user edit four stored addresses plus a car-related text, then sends them to the server.
 * The address list arrives through the fragment arguments and is read in onGetArguments, then
 * shown in initData. Each of the four arrow fields opens a region picker that writes the chosen
 * codes and names straight into its matching list entry. On save, after every field is filled and
 * the user confirms, the typed detail texts are copied into the same entries and the whole list is
 * posted with HRApi.saveOtherAddress. The reply comes back through onSuccessResponse.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.angel.HRApi;
import cn.com.daltator.sfa.api.model.address.Area;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetAddressInfo;
import cn.com.daltator.sfa.module.hr.personinfo.utils.HRUtil;
import cn.com.daltator.sfa.module.newbase.BaseFragment;
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar;
import cn.com.daltator.sfa.ui.selectordialog.AddressSelectSAPPopWindow;
import cn.com.daltator.sfa.utils.PublicUtil;

import com.bluemoon.lib_sdk.utils.KeyBoardUtil;

import java.util.List;

public class EditAddressInfoFragment extends BaseFragment<CommonActionBar> implements
        BMFieldArrow1View.FieldArrowListener {

    /**
     * Argument key used both by newInstance when storing the info and by onGetArguments when
     * reading it back.
     */
    private final static String EXTRA_ADDRESS_INFO = "EXTRA_ADDRESS_INFO";

    @BindView(R.id.field_address)
    BMFieldArrow1View fieldAddress;
    @BindView(R.id.field_detail_address)
    BMFieldText1View fieldDetailAddress;
    @BindView(R.id.field_cart_address)
    BMFieldText1View fieldCartAddress;
    @BindView(R.id.field_jt_address)
    BMFieldArrow1View fieldJtAddress;
    @BindView(R.id.field_jt_detail_address)
    BMFieldText1View fieldJtDetailAddress;
    @BindView(R.id.field_tx_address)
    BMFieldArrow1View fieldTxAddress;
    @BindView(R.id.field_tx_detail_address)
    BMFieldText1View fieldTxDetailAddress;
    @BindView(R.id.field_hk_address)
    BMFieldArrow1View fieldHkAddress;
    @BindView(R.id.field_hk_detail_address)
    BMFieldText1View fieldHkDetailAddress;

    /**
     * Positions 0 to 3 map to the address, Jt, Tx and Hk field pairs, and entry 0 also carries the
     * car field text through carWait. initData, saveInfo and onClickLayout all need at least four
     * entries and otherwise do nothing. The picker and the save dialog change the entries in
     * place.
     */
    private List<ResultGetAddressInfo.AddressInfoBean> addressInfos;

    public static Fragment newInstance(ResultGetAddressInfo info) {
        EditAddressInfoFragment fragment = new EditAddressInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ADDRESS_INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When the argument is null, addressInfos stays null, so filling, saving and picking are all
     * skipped.
     */
    @Override
    protected void onGetArguments() {
        super.onGetArguments();
        ResultGetAddressInfo addressInfo = (ResultGetAddressInfo) getArguments().
                getSerializable(EXTRA_ADDRESS_INFO);
        if (addressInfo != null) {
            addressInfos = addressInfo.getAddressInfo();
        }
    }

    @Override
    protected void initTitleBarView(View titleBar) {
        super.initTitleBarView(titleBar);
        ((CommonActionBar) titleBar).getTvRightView().setText(R.string.btn_save);
        ((CommonActionBar) titleBar).getTvRightView().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the soft keyboard, using the title bar view, before the validation and confirm flow
     * starts.
     */
    @Override
    protected void onActionBarBtnRightClick() {
        KeyBoardUtil.hideKeyboard(getTitleBar());
        saveInfo();
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.txt_address);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_edit_address;
    }

    /**
     * Only the four arrow fields get this fragment as their listener. onClickLayout tells them
     * apart by comparing the clicked view with each field, and the detail text fields have no
     * listener.
     */
    @Override
    protected void initContentView(View contentView) {
        fieldAddress.setListener(this);
        fieldJtAddress.setListener(this);
        fieldTxAddress.setListener(this);
        fieldHkAddress.setListener(this);
    }


    /**
     * Arrow fields show the bean's toString, which holds the region text. Detail fields show
     * getAddress passed through HRUtil.getEditTextString.
     */
    @Override
    protected void initData() {
        if (addressInfos != null && addressInfos.size() >= 4) {
            fieldAddress.setContent(addressInfos.get(0).toString());
            fieldJtAddress.setContent(addressInfos.get(1).toString());
            fieldTxAddress.setContent(addressInfos.get(2).toString());
            fieldHkAddress.setContent(addressInfos.get(3).toString());

            fieldDetailAddress.setContent(HRUtil.getEditTextString(addressInfos.get(0).getAddress()));
            fieldJtDetailAddress.setContent(HRUtil.getEditTextString(addressInfos.get(1).getAddress()));
            fieldTxDetailAddress.setContent(HRUtil.getEditTextString(addressInfos.get(2).getAddress()));
            fieldHkDetailAddress.setContent(HRUtil.getEditTextString(addressInfos.get(3).getAddress()));
            // The car field has no entry of its own and reads carWait from entry 0.
            fieldCartAddress.setContent(HRUtil.getEditTextString(addressInfos.get(0).getCarWait()));
        }
    }


    /**
     * When HRUtil.isEmptys returns true for the nine field contents, a toast is shown and nothing
     * is sent. Otherwise a confirm dialog opens, and the list is only changed inside its button
     * callback.
     */
    private void saveInfo() {
        if (addressInfos != null && addressInfos.size() >= 4) {
            if (HRUtil.isEmptys(fieldAddress.getContent(), fieldDetailAddress.getContent(), fieldCartAddress.getContent(),
                    fieldJtAddress.getContent(), fieldJtDetailAddress.getContent(), fieldTxAddress.getContent(),
                    fieldTxDetailAddress.getContent(), fieldHkAddress.getContent(), fieldHkDetailAddress.getContent())) {
                toast(R.string.please_input_all_info);
            } else {
                // The save runs from the negative button, which carries the ok label. The positive
                // button, labeled cancel, has no listener and only closes the dialog.
                new CommonAlertDialog.Builder(getActivity()).setMessage(R.string.save_info_tips)
                        .setPositiveButton(R.string.btn_cancel_space, null).setNegativeButton(
                        R.string.btn_ok_space, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Region codes and names are already in the entries from the
                                // picker, so only the detail texts and carWait are copied here.
                                // The handler's request code 1 is the one onSuccessResponse
                                // matches.
                                showWaitDialog();
                                addressInfos.get(0).setAddress(fieldDetailAddress.getContent());
                                addressInfos.get(0).setCarWait(fieldCartAddress.getContent());
                                addressInfos.get(1).setAddress(fieldJtDetailAddress.getContent());
                                addressInfos.get(2).setAddress(fieldTxDetailAddress.getContent());
                                addressInfos.get(3).setAddress(fieldHkDetailAddress.getContent());
                                HRApi.saveOtherAddress(getToken(), addressInfos, getNewHandler(1, ResultBase.class));
                            }
                        }).show();

            }
        }
    }


    /**
     * Request code 1 is the save from saveInfo. On success it shows the server's message and then
     * leaves through back().
     */
    @Override
    public void onSuccessResponse(int requestCode, String result, ResultBase resultBase) {
        switch (requestCode) {
            case 1:
                toast(resultBase.getResponseMsg());
                back();
                break;
        }
    }

    @Override
    public void onClickRight(View v) {

    }

    /**
     * Taps that come within 1000 ms of the previous one are dropped. The size check protects the
     * get(0) to get(3) calls below.
     */
    @Override
    public void onClickLayout(View v) {
        if (PublicUtil.isFastDoubleClick(1000)) {
            return;
        }
        if (addressInfos == null || addressInfos.size() < 4) {
            return;
        }
        if (v == fieldAddress) {
            showAddressSelectDialog(fieldAddress, addressInfos.get(0));
        } else if (v == fieldJtAddress) {
            showAddressSelectDialog(fieldJtAddress, addressInfos.get(1));
        } else if (v == fieldTxAddress) {
            showAddressSelectDialog(fieldTxAddress, addressInfos.get(2));
        } else if (v == fieldHkAddress) {
            showAddressSelectDialog(fieldHkAddress, addressInfos.get(3));
        }
    }

    /**
     * The fieldAddress parameter shadows the fragment field, so the tapped arrow view is the one
     * updated and used as the anchor. The picker starts from the entry's current province, city
     * and county codes.
     */
    private void showAddressSelectDialog(final BMFieldArrow1View fieldAddress, final ResultGetAddressInfo.AddressInfoBean infoBean) {
        AddressSelectSAPPopWindow addressSelectPopWindow = AddressSelectSAPPopWindow.newInstance(getActivity(), infoBean.getProvinceCode()
                , infoBean.getCityCode(), infoBean.getCountyCode());
        addressSelectPopWindow.setListener(new AddressSelectSAPPopWindow.IAddressSelectDialog() {
            @Override
            public void onSelect(Area province, Area city, Area district) {
                // clearAddress runs first, and then only the levels the picker returns as non-null
                // are set, so a null level keeps whatever clearAddress left.
                infoBean.clearAddress();
                if (province != null) {
                    infoBean.setProvinceCode(province.getDcode());
                    infoBean.setProvinceName(province.getDname());
                }
                if (city != null) {
                    infoBean.setCityCode(city.getDcode());
                    infoBean.setCityName(city.getDname());
                }
                if (district != null) {
                    infoBean.setCountyCode(district.getDcode());
                    infoBean.setCountyName(district.getDname());
                }
                // Only the arrow field's text is refreshed here. The detail text is left as the
                // user typed it.
                fieldAddress.setContent(infoBean.toString());
            }
        });

        // The popup is shown anchored to the tapped field.
        addressSelectPopWindow.show(fieldAddress);
    }
}
