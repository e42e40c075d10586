/*
 * Binds content, confirm text, cancel text, title and letter spacing to a six-view dialog layout,
 * and updates the views lazily through a dirty-flag word. Each setter stores its value, sets its
 * own bit under the object lock, notifies listeners of the property id and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose masks match.
 * The constructor assigns all view fields before invalidateAll, whose bit 0x20 is in every mask
 * and so drives the first complete bind. Letter spacing needs unboxing and an API-level check
 * before it reaches txtContent.
 */
package cn.com.daltator.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.BR;

public class LibCommonDialogLevel3BindingImpl extends LibCommonDialogLevel3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LibCommonDialogLevel3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. Slot 0 is the root FrameLayout; slots 1 to 5 are title, scroll view, content,
        // cancel and confirm, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibCommonDialogLevel3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svContent.setTag(null);
        this.txtCancel.setTag(null);
        this.txtConfirm.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because the rebind it requests reads every view
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the spare bit shared by all five masks (0x21, 0x22, 0x24, 0x28, 0x30),
                // so setting only this bit reruns every branch of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else if (BR.confirmTxt == variableId) {
            setConfirmTxt((String) variable);
        }
        else if (BR.letterSpacing == variableId) {
            // The Float cast lets null through to be unboxed later; a value of any other type
            // fails the cast with ClassCastException.
            setLetterSpacing((Float) variable);
        }
        else if (BR.cancelTxt == variableId) {
            setCancelTxt((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setConfirmTxt(@Nullable String ConfirmTxt) {
        this.mConfirmTxt = ConfirmTxt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmTxt);
        super.requestRebind();
    }
    public void setLetterSpacing(@Nullable Float LetterSpacing) {
        this.mLetterSpacing = LetterSpacing;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x24, so changing letter spacing touches nothing but
            // txtContent's spacing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.letterSpacing);
        super.requestRebind();
    }
    public void setCancelTxt(@Nullable String CancelTxt) {
        this.mCancelTxt = CancelTxt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancelTxt);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the same lock the setters use, so a bit set
            // after this point survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String confirmTxt = mConfirmTxt;
        java.lang.Float letterSpacing = mLetterSpacing;
        // Stays 0f unless a bit of 0x24 is set. It is read only inside the matching 0x24 branch,
        // so the default never reaches the view.
        float letterSpacingFloat = 0f;
        java.lang.String cancelTxt = mCancelTxt;
        java.lang.String title = mTitle;

        boolean contentJavaLangStringEmptyContentViewVisibleGone = false;
        boolean titleJavaLangStringEmptyTitleViewVisibleGone = false;

        if ((dirtyFlags & 0x21L) != 0) {

                    // read !TextUtils.isEmpty(content)
                    contentJavaLangStringEmptyContentViewVisibleGone = !android.text.TextUtils.isEmpty(content);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(letterSpacing)
                letterSpacingFloat = androidx.databinding.ViewDataBinding.safeUnbox(letterSpacing);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read !TextUtils.isEmpty(title)
                    titleJavaLangStringEmptyTitleViewVisibleGone = !android.text.TextUtils.isEmpty(title);
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            DataBindingOther.visibility(this.svContent, contentJavaLangStringEmptyContentViewVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, content);
        }
        // Mask 0x28 covers the cancel bit and the full-invalidate bit. For example, after
        // setCancelTxt("No") the flag word 0x8 matches only this branch.
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCancel, cancelTxt);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirm, confirmTxt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                this.txtContent.setLetterSpacing(letterSpacingFloat);
            }
        }
        // Title text and title visibility share mask 0x30; an empty or null title passes false to
        // DataBindingOther.visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            DataBindingOther.visibility(this.txtTitle, titleJavaLangStringEmptyTitleViewVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): confirmTxt
        flag 2 (0x4L): letterSpacing
        flag 3 (0x8L): cancelTxt
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
