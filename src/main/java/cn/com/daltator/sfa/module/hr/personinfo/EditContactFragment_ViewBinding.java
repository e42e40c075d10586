/*
 * Binds eleven form field views from an inflated layout into a fragment's fields, then releases
 * them. The constructor looks up each view by resource id through ButterKnife's Utils, which fails
 * at once if a required view is absent or has the wrong type. unbind nulls those same fields and
 * drops its own reference. The constructor must run first, and unbind may run only once.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;

public class EditContactFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, where it is set to null; that null marks the bindings as
     * cleared.
     */
    private EditContactFragment target;

    public EditContactFragment_ViewBinding(EditContactFragment target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing. Office
        // place and both relations are arrow views, and the rest are text views, so each class
        // argument must match the layout's view type.
        target.bctvWeichat = Utils.findRequiredViewAsType(source, R.id.bctv_weichat, "field 'bctvWeichat'", BMFieldText1View.class);
        target.bctvEmailPers = Utils.findRequiredViewAsType(source, R.id.bctv_emailPers, "field 'bctvEmailPers'", BMFieldText1View.class);
        target.bctvOfficePlace = Utils.findRequiredViewAsType(source, R.id.bctv_officePlace, "field 'bctvOfficePlace'", BMFieldArrow1View.class);
        target.bctvOfficePhone = Utils.findRequiredViewAsType(source, R.id.bctv_officePhone, "field 'bctvOfficePhone'", BMFieldText1View.class);
        target.bctvOfficeSeat = Utils.findRequiredViewAsType(source, R.id.bctv_officeSeat, "field 'bctvOfficeSeat'", BMFieldText1View.class);
        target.bctvContactName = Utils.findRequiredViewAsType(source, R.id.bctv_contactName, "field 'bctvContactName'", BMFieldText1View.class);
        target.bctvContactRelation = Utils.findRequiredViewAsType(source, R.id.bctv_contactRelation, "field 'bctvContactRelation'", BMFieldArrow1View.class);
        target.bctvContactMobile = Utils.findRequiredViewAsType(source, R.id.bctv_contactMobile, "field 'bctvContactMobile'", BMFieldText1View.class);
        target.bctvContactName2 = Utils.findRequiredViewAsType(source, R.id.bctv_contactName2, "field 'bctvContactName2'", BMFieldText1View.class);
        target.bctvContactRelation2 = Utils.findRequiredViewAsType(source, R.id.bctv_contactRelation2, "field 'bctvContactRelation2'", BMFieldArrow1View.class);
        target.bctvContactMobile2 = Utils.findRequiredViewAsType(source, R.id.bctv_contactMobile2, "field 'bctvContactMobile2'", BMFieldText1View.class);
    }

    @Override
    public void unbind() {
        EditContactFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected while the fragment lives on. This list
        // must stay in step with the constructor's fields.
        target.bctvWeichat = null;
        target.bctvEmailPers = null;
        target.bctvOfficePlace = null;
        target.bctvOfficePhone = null;
        target.bctvOfficeSeat = null;
        target.bctvContactName = null;
        target.bctvContactRelation = null;
        target.bctvContactMobile = null;
        target.bctvContactName2 = null;
        target.bctvContactRelation2 = null;
        target.bctvContactMobile2 = null;
    }
}
