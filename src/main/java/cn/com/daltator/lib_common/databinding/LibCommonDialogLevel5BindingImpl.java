/*
 * Binds a dialog layout's root FrameLayout, scroll container and four text views to five nullable
 * variables: content, confirmTxt, letterSpacing, cancelTxt and title. Each typed setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits, then writes to a view only where a matching bit is set. The
 * constructor calls invalidateAll, so the first pass writes every view. setVariable maps generic
 * BR ids onto the typed setters.
 */
package cn.com.daltator.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.BR;

public class LibCommonDialogLevel5BindingImpl extends LibCommonDialogLevel5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no ID-only views, mapBindings finds every view through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LibCommonDialogLevel5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: index 0 is the root FrameLayout and indices 1 to 5 are the
        // child views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibCommonDialogLevel5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; the casts take slots by tag index, not in argument order.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding-tag markers leaves each view's tag free once the views are
        // resolved.
        this.rootLayout.setTag(null);
        this.svContent.setTag(null);
        this.txtCancel.setTag(null);
        this.txtConfirm.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask in executeBindings (0x21, 0x22, 0x24, 0x28,
                // 0x30), so this one bit forces all five updates; plain assignment is enough
                // because it covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits left by setters whose values have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without changing state; a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.confirmTxt == variableId) {
            setConfirmTxt((java.lang.String) variable);
        }
        else if (BR.letterSpacing == variableId) {
            setLetterSpacing((java.lang.Float) variable);
        }
        else if (BR.cancelTxt == variableId) {
            setCancelTxt((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 marks content; executeBindings tests it through mask 0x21.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setConfirmTxt(@Nullable java.lang.String ConfirmTxt) {
        this.mConfirmTxt = ConfirmTxt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmTxt);
        super.requestRebind();
    }
    /**
     * A null Float is accepted here and later becomes 0f through safeUnbox.
     */
    public void setLetterSpacing(@Nullable java.lang.Float LetterSpacing) {
        this.mLetterSpacing = LetterSpacing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.letterSpacing);
        super.requestRebind();
    }
    public void setCancelTxt(@Nullable java.lang.String CancelTxt) {
        this.mCancelTxt = CancelTxt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancelTxt);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String confirmTxt = mConfirmTxt;
        java.lang.Float letterSpacing = mLetterSpacing;
        java.lang.String cancelTxt = mCancelTxt;
        java.lang.String title = mTitle;
        boolean contentJavaLangString = false;
        float letterSpacingFloat = 0f;
        boolean titleJavaLangString = false;

        // Example: after only setTitle, dirtyFlags is 0x10; 0x21 & 0x10 is 0, so content is
        // skipped, while 0x30 & 0x10 is nonzero, so the title is updated.
        if ((dirtyFlags & 0x21L) != 0) {
            // read !TextUtils.isEmpty(content)
            contentJavaLangString = !android.text.TextUtils.isEmpty(content);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read letterSpacing
            letterSpacingFloat = androidx.databinding.ViewDataBinding.safeUnbox(letterSpacing);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read !TextUtils.isEmpty(title)
            titleJavaLangString = !android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            cn.com.daltator.lib_common.databinding.DataBindingOther.visibility(this.svContent, contentJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, content);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCancel, cancelTxt);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirm, confirmTxt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // setLetterSpacing needs API 21
            if (getBuildSdkInt() >= 21) {
                this.txtContent.setLetterSpacing(letterSpacingFloat);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            cn.com.daltator.lib_common.databinding.DataBindingOther.visibility(this.txtTitle, titleJavaLangString);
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
