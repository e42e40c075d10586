/*
 * Binds a text view and a list view from the fragment's layout into its fields, and clears them in
 * unbind, which throws if called twice.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.sfa.R;

public class FamilyInfoFragment_ViewBinding implements Unbinder {
    private FamilyInfoFragment target;

    public FamilyInfoFragment_ViewBinding(FamilyInfoFragment target, View source) {
        this.target = target;

        // Required lookups throw if either id is absent from the source view.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.lvFamily = Utils.findRequiredViewAsType(source, R.id.lv_family, "field 'lvFamily'", ListView.class);
    }

    @Override
    public void unbind() {
        FamilyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields must be cleared here, matching the two bound in the constructor.
        target.tvDesc = null;
        target.lvFamily = null;
    }
}
