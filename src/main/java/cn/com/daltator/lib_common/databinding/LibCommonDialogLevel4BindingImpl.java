/*
 * Keeps a five-view dialog layout in step with three strings: content, confirm text and title.
 * Setters store the value, set one bit of mDirtyFlags under the lock and ask for a rebind.
 * executeBindings later takes those bits in one locked step and refreshes only the matching views.
 * invalidateAll's bit 0x8 is in every mask, which is how the constructor gets the first full bind
 * once all views are assigned.
 */
package cn.com.daltator.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.BR;

public class LibCommonDialogLevel4BindingImpl extends LibCommonDialogLevel4Binding  {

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

    public LibCommonDialogLevel4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 title, 2 scroll view, 3 content and 4 confirm,
        // read by position in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibCommonDialogLevel4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svContent.setTag(null);
        this.txtConfirm.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Placed after every view assignment because the rebind it requests reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no variable. Masks 0x9, 0xa and 0xc all include it, so this one
                // assignment schedules every binding.
                mDirtyFlags = 0x8L;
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
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Returning false for an unknown id tells the caller the variable isn't part of this
            // layout.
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title uses bit 0x4, which only mask 0xc tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the setters' lock, so a setter racing with this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String confirmTxt = mConfirmTxt;
        java.lang.String title = mTitle;

        boolean contentJavaLangStringEmptyContentViewVisibleGone = false;
        boolean titleJavaLangStringEmptyTitleViewVisibleGone = false;

        if ((dirtyFlags & 0x9L) != 0) {

                    // read !TextUtils.isEmpty(content)
                    contentJavaLangStringEmptyContentViewVisibleGone = !android.text.TextUtils.isEmpty(content);
        }
        // Example: setTitle("") then setContent("Hi") before a pass gives flags 0x5. Masks 0x9 and
        // 0xc match and 0xa does not, so content and title update while txtConfirm keeps its text.
        // The empty title yields false here.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read !TextUtils.isEmpty(title)
                    titleJavaLangStringEmptyTitleViewVisibleGone = !android.text.TextUtils.isEmpty(title);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            DataBindingOther.visibility(this.svContent, contentJavaLangStringEmptyContentViewVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, content);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirm, confirmTxt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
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
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
