/*
 * Binds the user-info screen's name, card-id, phone and bank cells, its checkbox, confirm button
 * and remark list to their layout views, and nulls those fields on unbind so the activity stops
 * holding view references.
 */
package cn.com.daltator.sfa.module.contract;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMAngleBtn1View;
import cn.com.daltator.lib_widget.module.form.BmCellTextView;
import cn.com.daltator.sfa.R;

public class AuthUserInfoActivity_ViewBinding implements Unbinder {
  private AuthUserInfoActivity target;

  public AuthUserInfoActivity_ViewBinding(AuthUserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public AuthUserInfoActivity_ViewBinding(AuthUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // fails at bind time rather than on first use.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", BmCellTextView.class);
    target.txtCardId = Utils.findRequiredViewAsType(source, R.id.txt_card_id, "field 'txtCardId'", BmCellTextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", BmCellTextView.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txt_bank, "field 'txtBank'", BmCellTextView.class);
    target.cbTnc = Utils.findRequiredViewAsType(source, R.id.cb_tnc, "field 'cbTnc'", CheckBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", BMAngleBtn1View.class);
    target.lvRemark = Utils.findRequiredViewAsType(source, R.id.lv_remark, "field 'lvRemark'", ListView.class);
  }

  @Override
  public void unbind() {
    AuthUserInfoActivity target = this.target;
    // Calling unbind twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.txtName = null;
    target.txtCardId = null;
    target.txtPhone = null;
    target.txtBank = null;
    target.cbTnc = null;
    target.btnConfirm = null;
    target.lvRemark = null;
  }
}
