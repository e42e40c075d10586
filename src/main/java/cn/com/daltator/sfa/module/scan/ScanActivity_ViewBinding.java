/*
 * Binds ScanActivity's btnPick and btnLight image views and routes clicks on both to the
 * activity's single onClick method. The one-argument constructor searches from the window's decor
 * view. Each click is wrapped in NBSActionInstrumentation enter and exit calls around the
 * activity's handler. unbind clears the fields and listeners and may be called only once per
 * binding.
 */
package cn.com.daltator.sfa.module.scan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.sfa.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ScanActivity target;

    private View pickView;
    private View lightView;

    public ScanActivity_ViewBinding(ScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;


        View view;

        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_pick, "field 'btnPick' and method 'onClick'");
        target.btnPick = Utils.castView(view, R.id.btn_pick, "field 'btnPick'",
                ImageView.class);
        pickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_light, "field 'btnLight' and method 'onClick'");
        target.btnLight = Utils.castView(view, R.id.btn_light, "field 'btnLight'",
                ImageView.class);
        lightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        ScanActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnPick = null;
        target.btnLight = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // set to null above.
        pickView.setOnClickListener(null);
        pickView = null;

        lightView.setOnClickListener(null);
        lightView = null;
    }
}
