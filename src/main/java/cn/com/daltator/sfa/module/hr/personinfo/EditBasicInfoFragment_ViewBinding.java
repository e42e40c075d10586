/*
 * Binds the views of EditBasicInfoFragment's layout to its fields and clears them again. The
 * constructor looks up each id in source with findRequiredViewAsType, which throws when a view is
 * missing or has a different type. unbind nulls the same fields and may run only once.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;

public class EditBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private EditBasicInfoFragment target;

    public EditBasicInfoFragment_ViewBinding(EditBasicInfoFragment target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the lookup fails.
        target.bctvDesc = Utils.findRequiredViewAsType(source, R.id.bctv_desc, "field 'bctvDesc'", TextView.class);
        target.bctvBirthdate = Utils.findRequiredViewAsType(source, R.id.bctv_birthdate, "field 'bctvBirthdate'", BMFieldArrow1View.class);
        target.bctvHeight = Utils.findRequiredViewAsType(source, R.id.bctv_height, "field 'bctvHeight'", BMFieldText1View.class);
        target.bctvNation = Utils.findRequiredViewAsType(source, R.id.bctv_nation, "field 'bctvNation'", BMFieldArrow1View.class);
        target.bctvNative = Utils.findRequiredViewAsType(source, R.id.bctv_native, "field 'bctvNative'", BMFieldArrow1View.class);
        target.bctvPolitics = Utils.findRequiredViewAsType(source, R.id.bctv_politics, "field 'bctvPolitics'", BMFieldArrow1View.class);
        target.bctvMarriage = Utils.findRequiredViewAsType(source, R.id.bctv_marriage, "field 'bctvMarriage'", BMFieldArrow1View.class);
        target.bctvChildrenNum = Utils.findRequiredViewAsType(source, R.id.bctv_children_num, "field 'bctvChildrenNum'", BMFieldText1View.class);
    }

    @Override
    public void unbind() {
        EditBasicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated call fails the check above.
        this.target = null;

        target.bctvDesc = null;
        target.bctvBirthdate = null;
        target.bctvHeight = null;
        target.bctvNation = null;
        target.bctvNative = null;
        target.bctvPolitics = null;
        target.bctvMarriage = null;
        target.bctvChildrenNum = null;
    }
}
