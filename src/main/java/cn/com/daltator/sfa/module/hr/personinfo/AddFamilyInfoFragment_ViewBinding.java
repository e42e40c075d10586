/*
 * Binds the seven form widgets of AddFamilyInfoFragment from its root view into that fragment's
 * fields, and later clears them. The constructor does all the lookups and keeps the fragment as
 * target. unbind then releases those references and may run only once per binding.
 */
package cn.com.daltator.sfa.module.hr.personinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_widget.module.choice.BMRadioView;
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View;
import cn.com.daltator.lib_widget.module.form.BMFieldText1View;
import cn.com.daltator.sfa.R;

public class AddFamilyInfoFragment_ViewBinding implements Unbinder {
	private AddFamilyInfoFragment target;

	/**
	 * Each lookup finds a view by its layout id and checks it against the widget type given. A
	 * missing or mismatched view makes the lookup throw, so the layout must contain all seven ids
	 * with these widget types.
	 */
	public AddFamilyInfoFragment_ViewBinding(AddFamilyInfoFragment target, View source) {
		this.target = target;

		target.itemRadio = Utils.findRequiredViewAsType(source, R.id.item_radio, "field 'itemRadio'", BMRadioView.class);
		target.layoutRelationship = Utils.findRequiredViewAsType(source, R.id.layout_relationship, "field 'layoutRelationship'", BMFieldArrow1View.class);
		target.layoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layoutBirthday'", BMFieldArrow1View.class);
		target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", BMFieldText1View.class);
		target.layoutSurName = Utils.findRequiredViewAsType(source, R.id.layout_sur_name, "field 'layoutSurName'", BMFieldText1View.class);
		target.layoutWorkplace = Utils.findRequiredViewAsType(source, R.id.layout_workplace, "field 'layoutWorkplace'", BMFieldText1View.class);
		target.layoutPosition = Utils.findRequiredViewAsType(source, R.id.layout_position, "field 'layoutPosition'", BMFieldText1View.class);
	}

	@Override
	public void unbind() {
		// Copying target to a local and nulling the field before clearing makes a second unbind
		// call fail with the exception below instead of passing silently.
		AddFamilyInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemRadio = null;
		target.layoutRelationship = null;
		target.layoutBirthday = null;
		target.layoutName = null;
		target.layoutSurName = null;
		target.layoutWorkplace = null;
		target.layoutPosition = null;
	}
}
