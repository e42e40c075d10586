/*
 * Connects three strings and one int to the views of a five-view dialog layout, and puts off view
 * updates until a rebind runs. Each string setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits
 * in one locked step and touches only the views whose masks overlap them. invalidateAll sets a
 * single extra bit that every mask contains, which is how the constructor forces the first full
 * bind. The stored m-prefixed values and the flag word are the state shared between the setters
 * and executeBindings.
 */
package cn.com.daltator.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.BR;

public class LibCommonDialogLevel2BindingImpl extends LibCommonDialogLevel2Binding  {

    /**
     * Both statics stay null, so mapBindings gets no included layouts and no table of views
     * located only by id.
     */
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

    public LibCommonDialogLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of five slots, one per bound view; the
        // private constructor below reads them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibCommonDialogLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root FrameLayout. The superclass already received slot 2 as svContent, 4
        // as txtConfirm, 3 as txtContent and 1 as txtTitle.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, once the views are held in fields.
        this.mboundView0.setTag(null);
        this.svContent.setTag(null);
        this.txtConfirm.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no variable behind it. Every mask in executeBindings (0x11, 0x12, 0x18)
                // includes it, so this one value makes every binding run. It replaces the flag
                // word rather than ORing into it, which drops the all-ones starting value.
                mDirtyFlags = 0x10L;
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
        // An unknown id leaves variableSet false, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else if (BR.confirmTxt == variableId) {
            setConfirmTxt((String) variable);
        }
        else if (BR.confirmTxtColor == variableId) {
            setConfirmTxtColor((int) variable);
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
            // Bit 0x1 selects the content branch. For example, a flag word of 0x1 matches mask
            // 0x11 but not 0x12 or 0x18, so only svContent's visibility and txtContent's text are
            // refreshed.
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
    public void setConfirmTxtColor(int ConfirmTxtColor) {
        this.mConfirmTxtColor = ConfirmTxtColor;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so there
        // is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs after this point
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String confirmTxt = mConfirmTxt;
        java.lang.String title = mTitle;

        boolean contentJavaLangStringEmptyContentViewVisibleGone = false;
        boolean titleJavaLangStringEmptyTitleViewVisibleGone = false;

        // The boolean inputs are worked out before any view is touched; a null or empty content
        // gives false.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read !TextUtils.isEmpty(content)
                    contentJavaLangStringEmptyContentViewVisibleGone = !android.text.TextUtils.isEmpty(content);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // read !TextUtils.isEmpty(title)
                    titleJavaLangStringEmptyTitleViewVisibleGone = !android.text.TextUtils.isEmpty(title);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            DataBindingOther.visibility(this.svContent, contentJavaLangStringEmptyContentViewVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, content);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirm, confirmTxt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            // txtTitle takes both its text and its DataBindingOther.visibility input from title.
            // With title "", the text is set to empty and false is passed.
            DataBindingOther.visibility(this.txtTitle, titleJavaLangStringEmptyTitleViewVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): confirmTxt
        flag 2 (0x4L): confirmTxtColor
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
