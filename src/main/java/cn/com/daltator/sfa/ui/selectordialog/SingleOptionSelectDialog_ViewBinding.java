/*
 * Binds a SingleOptionSelectDialog's title text and wheel fields to views found by id, and sends
 * clicks on the cancel, OK and main-layout views to the dialog's single onClick method. The
 * constructor does every lookup at once. unbind undoes them, clearing the dialog's fields and
 * detaching each listener so the views no longer point back to the dialog.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.sfa.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SingleOptionSelectDialog_ViewBinding implements Unbinder {
  private SingleOptionSelectDialog target;

  private View btnCancelView;

  private View btnOkView;

  private View rlMainView;

  public SingleOptionSelectDialog_ViewBinding(SingleOptionSelectDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SingleOptionSelectDialog_ViewBinding(final SingleOptionSelectDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", SimpleWheelView.class);
    // A required lookup throws if the id is absent, so a layout missing any of these views fails
    // here rather than later in onClick.
    btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    // All three listeners call the same onClick, which must tell the views apart by the view it
    // receives; the debouncing base class filters rapid repeat taps.
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler for the instrumentation library; exit runs
        // only if onClick returns normally.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    btnOkView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    rlMainView = Utils.findRequiredView(source, R.id.rl_main, "method 'onClick'");
    rlMainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SingleOptionSelectDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
