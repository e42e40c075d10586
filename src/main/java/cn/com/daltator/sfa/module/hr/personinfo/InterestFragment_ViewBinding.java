/*
 * Binds the fields of an InterestFragment to views found by id inside a given root view, and
 * releases them again. The constructor looks each field up with findRequiredViewAsType, so a view
 * that is missing or of the wrong class fails at bind time. unbind nulls every field, and it may
 * run only once per binding because the held target is cleared on the first call.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMFieldParagraphView;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.lib_widget.module.form.BMSelectorView;
import cn.com.daltator.lib_widget.module.form.BmCellParagraphView;
import cn.com.daltator.sfa.R;

public class InterestFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null afterwards marks the binding as cleared.
   */
  private InterestFragment target;

  public InterestFragment_ViewBinding(InterestFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or the cast
    // fails.
    target.txtInterest = Utils.findRequiredViewAsType(source, R.id.txt_interest, "field 'txtInterest'", BmCellParagraphView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.fieldInterest = Utils.findRequiredViewAsType(source, R.id.field_interest, "field 'fieldInterest'", BMFieldParagraphView.class);
    target.fieldInterest2 = Utils.findRequiredViewAsType(source, R.id.field_interest2, "field 'fieldInterest2'", BMSelectorView.class);
    target.fieldInterestDetail = Utils.findRequiredViewAsType(source, R.id.field_interest_detail, "field 'fieldInterestDetail'", BMFieldParagraphView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.fieldOther = Utils.findRequiredViewAsType(source, R.id.field_other, "field 'fieldOther'", BMFieldText1View.class);
    target.txtSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_specialty, "field 'txtSpecialty'", TextView.class);
    target.txtPerformExperience = Utils.findRequiredViewAsType(source, R.id.txt_perform_experience, "field 'txtPerformExperience'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views.
    target.txtInterest = null;
    target.layoutInfo = null;
    target.fieldInterest = null;
    target.fieldInterest2 = null;
    target.fieldInterestDetail = null;
    target.layoutEdit = null;
    target.fieldOther = null;
    target.txtSpecialty = null;
    target.txtPerformExperience = null;
  }
}
