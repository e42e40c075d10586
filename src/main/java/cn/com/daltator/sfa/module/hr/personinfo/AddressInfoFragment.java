/*
 * Shows the four kinds of address returned for the current token in read-only cells, and offers an
 * edit screen for them. initData shows a wait dialog and requests the address data, tagging the
 * reply with request code 1. onSuccessResponse stores that reply in addressInfo and fills the
 * cells through setData. The right-hand edit button then pushes EditAddressInfoFragment with the
 * stored reply.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.form.BmCellTextView;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.angel.HRApi;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetAddressInfo;
import cn.com.daltator.sfa.module.hr.personinfo.utils.HRUtil;
import cn.com.daltator.sfa.module.newbase.BaseFragment;
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar;

import java.util.List;

/**
 * 功能模块：地址信息
 */
public class AddressInfoFragment extends BaseFragment<CommonActionBar> {

	/**
	 * These field names must match the ones the ViewBinding class assigns by id; the cells are
	 * null before binding and after unbind.
	 */
	@BindView(R.id.txt_address)
	BmCellTextView txtAddress;
	@BindView(R.id.txt_detail_address)
	BmCellTextView txtDetailAddress;
	@BindView(R.id.txt_cart_address)
	BmCellTextView txtCartAddress;
	@BindView(R.id.txt_jt_address)
	BmCellTextView txtJtAddress;
	@BindView(R.id.txt_jt_detail_address)
	BmCellTextView txtJtDetailAddress;
	@BindView(R.id.txt_tx_address)
	BmCellTextView txtTxAddress;
	@BindView(R.id.txt_tx_detail_address)
	BmCellTextView txtTxDetailAddress;
	@BindView(R.id.txt_hk_address)
	BmCellTextView txtHkAddress;
	@BindView(R.id.txt_hk_detail_address)
	BmCellTextView txtHkDetailAddress;

	public static Fragment newInstance() {
		Fragment fragment = new AddressInfoFragment();
		return fragment;
	}

	@Override
	protected void initContentView(View mainView) {

	}

	@Override
	protected void initTitleBarView(View titleBarView) {
		super.initTitleBarView(titleBarView);
		CommonActionBar bar = (CommonActionBar) titleBarView;
		bar.getTvRightView().setText(R.string.team_group_detail_edit);
		bar.getTvRightView().setVisibility(View.VISIBLE);
	}
	@Override
	protected void onActionBarBtnRightClick() {
		// The button is made visible before the request returns. addressInfo stays null until a
		// reply with code 1 arrives, so an early tap does nothing.
		if(addressInfo!=null){
			pushFragment(EditAddressInfoFragment.newInstance(addressInfo));
		}
	}

	@Override
	protected String getTitleString() {
		return getString(R.string.txt_address);
	}

	@Override
	public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
		// Only code 1 is handled, matching the code passed to getNewHandler in initData; replies
		// with any other code are ignored here.
		if (requestCode == 1) {
			addressInfo = ((ResultGetAddressInfo) result);
			List<ResultGetAddressInfo.AddressInfoBean> infoList = addressInfo.getAddressInfo();
			setData(infoList);
		}
	}

	private ResultGetAddressInfo addressInfo;


	/**
	 * 1:现居住地 2:籍贯 3:通信地址 4:户口所在地
	 */
	private void setData(List<ResultGetAddressInfo.AddressInfoBean> infoList) {
		// Entries are applied in list order, so if two entries share an address type, the later
		// one overwrites the cells. Types other than 1 to 4 fall through the switch and change
		// nothing. A cell with no matching entry keeps its previous text.
		for (ResultGetAddressInfo.AddressInfoBean info : infoList) {

			switch (info.getAddressType()) {
				// Only type 1 fills a third cell, from getCarWait. For every type, the first cell
				// shows the bean's toString text passed through HRUtil.getTextString.
				case 1:
					///如果是1则设置txtAddress、txtDetailAddress、txtCartAddress的值
					txtAddress.setContentText(HRUtil.getTextString(info.toString()));
					txtDetailAddress.setContentText(HRUtil.getTextString(info.getAddress()));
					txtCartAddress.setContentText(HRUtil.getTextString(info.getCarWait()));
					break;
				case 2:
					///如果是2则设置txtJtAddress、txtJtDetailAddress的值
					txtJtAddress.setContentText(HRUtil.getTextString(info.toString()));
					txtJtDetailAddress.setContentText(HRUtil.getTextString(info.getAddress()));
					break;
				case 3:
					///如果是3则设置txtTxAddress、txtTxDetailAddress的值
					txtTxAddress.setContentText(HRUtil.getTextString(info.toString()));
					txtTxDetailAddress.setContentText(HRUtil.getTextString(info.getAddress()));
					break;
				case 4:
					///如果是4则设置txtHkAddress、txtHkDetailAddress的值
					txtHkAddress.setContentText(HRUtil.getTextString(info.toString()));
					txtHkDetailAddress.setContentText(HRUtil.getTextString(info.getAddress()));
					break;
			}
		}
	}


	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_address;
	}

	@Override
	protected void initData() {
		showWaitDialog();
		// The request code and ResultGetAddressInfo class given here decide how the reply is
		// parsed and which branch of onSuccessResponse receives it.
		HRApi.getAddressInfo(getToken(), getNewHandler(1, ResultGetAddressInfo.class));
	}
}
