/*
 * Connects ModifyPasswordActivity's annotated fields to views in a given root and routes clicks on
 * the confirm button to the activity's onClick. The constructor fills each field and attaches the
 * listener. unbind reverses this once, setting every field to null and detaching the listener; a
 * second call throws.
 */
package cn.com.daltator.sfa.module.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMEditText;
import cn.com.daltator.sfa.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Keeps the confirm button so that unbind can remove its click listener.
   */
  private View view2131230905;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type throws, and the message names
    // the field.
    target.etCurrentPsw = Utils.findRequiredViewAsType(source, R.id.et_current_psw, "field 'etCurrentPsw'", BMEditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", BMEditText.class);
    target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'etConfirmPsw'", BMEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131230905 = view;
    // A debouncing listener that drops repeated clicks arriving in quick succession. It forwards
    // each accepted click to target.onClick, wrapped in an instrumentation enter and exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.vPwdTip = Utils.findRequiredView(source, R.id.v_pwd_tip, "field 'vPwdTip'");
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPsw = null;
    target.etNewPsw = null;
    target.etConfirmPsw = null;
    target.btnConfirm = null;
    target.vPwdTip = null;
    target.tvTipContent = null;

    // Removing the listener stops the button from keeping the anonymous listener, and through it
    // the activity, reachable.
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
