/*
 * Binds PactSignPDFActivity's views by id and sends clicks on three of them to the activity's
 * onViewClicked. unbind reverses this. Building it with only the activity uses the window's decor
 * view as the lookup root, so the content view must already be set. Each click handler is
 * debounced and bracketed by NBS instrumentation enter and exit calls around the activity
 * callback. The progress bar and the bottom layout are bound as fields only.
 */
package cn.com.daltator.sfa.module.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.ui.ShadowButton;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PactSignPDFActivity_ViewBinding implements Unbinder {
  private PactSignPDFActivity target;

  /**
   * Kept apart from the activity fields so unbind can detach the listeners even after those fields
   * are nulled.
   */
  private View llOpenView;
  private View btnSignView;
  private View sbRefuseView;

  public PactSignPDFActivity_ViewBinding(PactSignPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PactSignPDFActivity_ViewBinding(final PactSignPDFActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit must stay paired around the callback; an exception from onViewClicked
        // would skip the exit call.
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", ShadowButton.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // No listener is attached here, so unbind only nulls this field.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sb_refuse, "field 'sbRefuse' and method 'onViewClicked'");
    target.sbRefuse = Utils.castView(view, R.id.sb_refuse, "field 'sbRefuse'", ShadowButton.class);
    sbRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PactSignPDFActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpen = null;
    target.btnSign = null;
    target.pb = null;
    target.sbRefuse = null;
    target.llBottom = null;

    // Removing the anonymous listeners drops their captured reference to the activity.
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    sbRefuseView.setOnClickListener(null);
    sbRefuseView = null;
  }
}
