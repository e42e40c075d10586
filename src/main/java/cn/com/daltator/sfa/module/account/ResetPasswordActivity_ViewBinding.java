/*
 * Connects ResetPasswordActivity's view fields to the views in its layout and routes taps on the
 * get-code and confirm buttons to the activity's onClick. The constructor looks up each required
 * view by id and casts it where a specific type is needed. It keeps the two clickable views so
 * unbind can later detach their listeners. unbind may run once: it clears the activity's fields
 * and listeners, and a second call throws.
 */
package cn.com.daltator.sfa.module.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMAngleBtn1View;
import cn.com.daltator.lib_widget.module.form.BMEditText;
import cn.com.daltator.sfa.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View btnGetCodeView;

  private View btnConfirmView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The one-argument form binds against the window's decor view, so the whole content hierarchy
    // of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    // findRequired lookups throw IllegalStateException naming the field when the layout lacks the
    // id, so every view listed here must exist in the activity's layout.
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", BMEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", BMAngleBtn1View.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main thread, so a fast double tap reaches onClick once; the tracing calls bracket the real
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", BMEditText.class);
    target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'etConfirmPsw'", BMEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vPwdTip = Utils.findRequiredView(source, R.id.v_pwd_tip, "field 'vPwdTip'");
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValidCode = null;
    target.btnGetCode = null;
    target.etNewPsw = null;
    target.etConfirmPsw = null;
    target.btnConfirm = null;
    target.vPwdTip = null;
    target.tvTipContent = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
