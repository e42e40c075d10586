/*
 * Fills the nine form view fields of EditAddressInfoFragment and clears them again. The
 * constructor looks up each view by id under the given root view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the quoted field description when a view is
 * missing or has another type. unbind drops the fragment reference and nulls the same nine fields.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;

public class EditAddressInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. That null is what marks the bindings as
   * cleared.
   */
  private EditAddressInfoFragment target;

  public EditAddressInfoFragment_ViewBinding(EditAddressInfoFragment target, View source) {
    this.target = target;

    target.fieldAddress = Utils.findRequiredViewAsType(source, R.id.field_address, "field 'fieldAddress'", BMFieldArrow1View.class);
    target.fieldDetailAddress = Utils.findRequiredViewAsType(source, R.id.field_detail_address, "field 'fieldDetailAddress'", BMFieldText1View.class);
    target.fieldCartAddress = Utils.findRequiredViewAsType(source, R.id.field_cart_address, "field 'fieldCartAddress'", BMFieldText1View.class);
    target.fieldJtAddress = Utils.findRequiredViewAsType(source, R.id.field_jt_address, "field 'fieldJtAddress'", BMFieldArrow1View.class);
    target.fieldJtDetailAddress = Utils.findRequiredViewAsType(source, R.id.field_jt_detail_address, "field 'fieldJtDetailAddress'", BMFieldText1View.class);
    target.fieldTxAddress = Utils.findRequiredViewAsType(source, R.id.field_tx_address, "field 'fieldTxAddress'", BMFieldArrow1View.class);
    target.fieldTxDetailAddress = Utils.findRequiredViewAsType(source, R.id.field_tx_detail_address, "field 'fieldTxDetailAddress'", BMFieldText1View.class);
    target.fieldHkAddress = Utils.findRequiredViewAsType(source, R.id.field_hk_address, "field 'fieldHkAddress'", BMFieldArrow1View.class);
    target.fieldHkDetailAddress = Utils.findRequiredViewAsType(source, R.id.field_hk_detail_address, "field 'fieldHkDetailAddress'", BMFieldText1View.class);
  }

  @Override
  public void unbind() {
    EditAddressInfoFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from keeping the old view objects after
    // unbinding.
    target.fieldAddress = null;
    target.fieldDetailAddress = null;
    target.fieldCartAddress = null;
    target.fieldJtAddress = null;
    target.fieldJtDetailAddress = null;
    target.fieldTxAddress = null;
    target.fieldTxDetailAddress = null;
    target.fieldHkAddress = null;
    target.fieldHkDetailAddress = null;
  }
}
