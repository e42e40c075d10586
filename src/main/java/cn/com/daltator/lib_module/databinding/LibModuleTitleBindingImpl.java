/*
 * Binds a title bar layout to an ITitle object: it shows or hides a back image, a right image and
 * a right text, sets the title text, and routes clicks on those views to the object's back() and
 * right() methods. Setting the object, or a change in its observable title string, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views they cover. The title string is watched through registration slot 0, so
 * onFieldChange and onChangeITitleTitleString feed changes back into the same flag word.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.daltator.lib_common.databinding.DataBindingOther;
import cn.com.daltator.lib_module.BR;
import cn.com.daltator.lib_module.base.ITitle;

/**
 * Implements the click callback so all three clickable views share one handler, told apart by
 * source id.
 */
public class LibModuleTitleBindingImpl extends LibModuleTitleBinding implements cn.com.daltator.lib_module.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LibModuleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots are mapped from the tagged views of the root, and there are no
        // included layouts or id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibModuleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, which is the title
        // string in slot 0. Slot 0 holds the root ConstraintLayout, and slots 1 to 4 hold the back
        // image, title text, right text and right image.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.ivBack.setTag(null);
        this.ivRight.setTag(null);
        this.libModulePageTemplateStubTitle.setTag(null);
        this.tvRight.setTag(null);
        this.tvTbbTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.com.daltator.lib_module.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.com.daltator.lib_module.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.com.daltator.lib_module.generated.callback.OnClickListener(this, 2);
        // Runs last, so the first pass both attaches the listeners and reads the current title
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It replaces any earlier bits because it already
                // covers every group: 0x4 & 0x7 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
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
        if (BR.iTitle == variableId) {
            setITitle((ITitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setITitle(@Nullable ITitle ITitle) {
        this.mITitle = ITitle;
        synchronized(this) {
            // Bit 0x2 marks a new title object, which forces the right image, the right text and
            // the back button state to be read again, along with the title string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered with the title string in executeBindings.
                return onChangeITitleTitleString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITitleTitleString(androidx.databinding.ObservableField<java.lang.String> ITitleTitleString, int fieldId) {
        // Only a whole-value change (BR._all) dirties the title; any other field id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while the views
        // are being updated set new bits and cause a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.lib_module.base.ITitle iTitle = mITitle;
        java.lang.Integer iTitleRightImage = null;
        java.lang.String iTitleRightText = null;
        boolean iTitleHideLeftBtn = false;
        boolean iTitleShowBack = false;
        boolean iTitleRightImageNull = false;
        boolean iTitleRightTextNull = false;
        androidx.databinding.ObservableField<java.lang.String> iTitleTitleString = null;
        java.lang.String iTitleTitleStringGet = null;

        // Example: if only the title string changed, dirtyFlags is 0x1. This block runs, but the
        // inner 0x6 block is skipped, as are the visibility and right-text updates below, so only
        // the title text is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null title object, the image and text stay null and hideLeftBtn stays
                // false. The back image is therefore treated as visible, and the right image and
                // text as absent.
                if (iTitle != null) {
                    // read iTitle.rightImage
                    iTitleRightImage = iTitle.getRightImage();
                    // read iTitle.hideLeftBtn
                    iTitleHideLeftBtn = iTitle.getHideLeftBtn();
                    // read iTitle.rightText
                    iTitleRightText = iTitle.getRightText();
                }
                // read iTitle.rightImage != null
                iTitleRightImageNull = (iTitleRightImage) != (null);
                // read !iTitle.hideLeftBtn
                iTitleShowBack = !iTitleHideLeftBtn;
                // read iTitle.rightText != null
                iTitleRightTextNull = (iTitleRightText) != (null);
            }

            if (iTitle != null) {
                // read iTitle.titleString
                iTitleTitleString = iTitle.getTitleString();
            }
            // Moves the slot 0 watch onto the current title string, so replacing the ITitle stops
            // updates from the old object's field; a null field leaves the slot unwatched.
            updateRegistration(0, iTitleTitleString);

            if (iTitleTitleString != null) {
                // read iTitle.titleString.get()
                iTitleTitleStringGet = iTitleTitleString.get();
            }
        }
        // Listeners are attached only on a full refresh, because they read mITitle at click time
        // and need no update when the object changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivRight.setOnClickListener(mCallback3);
            this.tvRight.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingOther.visibility(this.ivBack, iTitleShowBack);
            DataBindingOther.visibility(this.ivRight, iTitleRightImageNull);
            TextViewBindingAdapter.setText(this.tvRight, iTitleRightText);
            DataBindingOther.visibility(this.tvRight, iTitleRightTextNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvTbbTitle, iTitleTitleStringGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 3 (right image) and case 2 (right text) both call right(), and case 1 calls
            // back(); a click while no title object is set does nothing.
            case 3: {
                // iTitle
                cn.com.daltator.lib_module.base.ITitle iTitle = mITitle;
                // iTitle != null
                boolean iTitleJavaLangObjectNull = false;



                iTitleJavaLangObjectNull = (iTitle) != (null);
                if (iTitleJavaLangObjectNull) {


                    iTitle.right();
                }
                break;
            }
            case 1: {
                // iTitle
                cn.com.daltator.lib_module.base.ITitle iTitle = mITitle;
                // iTitle != null
                boolean iTitleJavaLangObjectNull = false;



                iTitleJavaLangObjectNull = (iTitle) != (null);
                if (iTitleJavaLangObjectNull) {


                    iTitle.back();
                }
                break;
            }
            case 2: {
                // iTitle
                cn.com.daltator.lib_module.base.ITitle iTitle = mITitle;
                // iTitle != null
                boolean iTitleJavaLangObjectNull = false;



                iTitleJavaLangObjectNull = (iTitle) != (null);
                if (iTitleJavaLangObjectNull) {


                    iTitle.right();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
