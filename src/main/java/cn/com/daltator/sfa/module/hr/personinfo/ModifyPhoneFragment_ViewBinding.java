/*
 * Binds the phone input, verify field and submit button of a ModifyPhoneFragment from a root view,
 * and sends submit clicks to the fragment's onViewClicked. Each click runs between
 * NBSActionInstrumentation enter and exit calls. unbind nulls the fields and removes the listener,
 * and it may run only once.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMAngleBtn1View;
import cn.com.daltator.lib_widget.module.form.BMFieldBtn1View;
import cn.com.daltator.sfa.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPhoneFragment_ViewBinding implements Unbinder {
  private ModifyPhoneFragment target;

  /**
   * Holds the raw button view so unbind can remove its listener after target.btnSubmit is nulled.
   */
  private View btnSubmitView;

  public ModifyPhoneFragment_ViewBinding(final ModifyPhoneFragment target, View source) {
    this.target = target;

    target.bctvPhone = Utils.findRequiredViewAsType(source, R.id.bctv_phone, "field 'bctvPhone'", ModifyPhoneEditText.class);
    target.bfbvVerify = Utils.findRequiredViewAsType(source, R.id.bfbv_verify, "field 'bfbvVerify'", BMFieldBtn1View.class);
    // The view is looked up once, then cast for the field and reused uncast for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", BMAngleBtn1View.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter call comes before the handler and the exit call after it, so the handler runs
        // between them.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bctvPhone = null;
    target.bfbvVerify = null;
    target.btnSubmit = null;

    // The anonymous listener captures the target, so clearing it keeps the button from holding the
    // fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
