/*
 * Binds the nine address cells of AddressInfoFragment from its view by id and type, keeping the
 * fragment as target. unbind later sets all nine back to null.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BmCellTextView;
import cn.com.daltator.sfa.R;

public class AddressInfoFragment_ViewBinding implements Unbinder {
	private AddressInfoFragment target;

	/**
	 * Every id must be present in the layout as a BmCellTextView, or the lookup throws during
	 * binding. The quoted string names the field in that error message.
	 */
	public AddressInfoFragment_ViewBinding(AddressInfoFragment target, View source) {
		this.target = target;

		target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", BmCellTextView.class);
		target.txtDetailAddress = Utils.findRequiredViewAsType(source, R.id.txt_detail_address, "field 'txtDetailAddress'", BmCellTextView.class);
		target.txtCartAddress = Utils.findRequiredViewAsType(source, R.id.txt_cart_address, "field 'txtCartAddress'", BmCellTextView.class);
		target.txtJtAddress = Utils.findRequiredViewAsType(source, R.id.txt_jt_address, "field 'txtJtAddress'", BmCellTextView.class);
		target.txtJtDetailAddress = Utils.findRequiredViewAsType(source, R.id.txt_jt_detail_address, "field 'txtJtDetailAddress'", BmCellTextView.class);
		target.txtTxAddress = Utils.findRequiredViewAsType(source, R.id.txt_tx_address, "field 'txtTxAddress'", BmCellTextView.class);
		target.txtTxDetailAddress = Utils.findRequiredViewAsType(source, R.id.txt_tx_detail_address, "field 'txtTxDetailAddress'", BmCellTextView.class);
		target.txtHkAddress = Utils.findRequiredViewAsType(source, R.id.txt_hk_address, "field 'txtHkAddress'", BmCellTextView.class);
		target.txtHkDetailAddress = Utils.findRequiredViewAsType(source, R.id.txt_hk_detail_address, "field 'txtHkDetailAddress'", BmCellTextView.class);
	}

	@Override
	public void unbind() {
		// Copying target to a local and nulling the field first means a repeated unbind throws the
		// exception below rather than clearing again.
		AddressInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references lets the bound views be released while the fragment object
		// itself lives on.
		target.txtAddress = null;
		target.txtDetailAddress = null;
		target.txtCartAddress = null;
		target.txtJtAddress = null;
		target.txtJtDetailAddress = null;
		target.txtTxAddress = null;
		target.txtTxDetailAddress = null;
		target.txtHkAddress = null;
		target.txtHkDetailAddress = null;
	}
}
