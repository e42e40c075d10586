/*
 * Binds a User and a QR-code Bitmap to a dialog layout. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under a
 * lock and uses them to pick which views to refresh. A User change updates the code, name and
 * phone text views, and a Bitmap change updates the image view in slot 4 through
 * DataBindingBgImg.src. Neither variable is observed for inner changes, so an edit to a field of
 * an already-set User appears only after setUser or invalidateAll runs again.
 */
package cn.com.daltator.sfa.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.daltator.lib_common.databinding.DataBindingBgImg;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.model.User;

public class FragmentQrCodeDialogBindingImpl extends FragmentQrCodeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 5 to 7 in the array that
        // mapBindings fills. The super constructor receives them as its three ImageViews.
        sViewsWithIds.put(R.id.iv_top_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView4;

    public FragmentQrCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: 0 to 4 are the views the private constructor casts and keeps,
        // and 5 to 7 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentQrCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 0x4 alone satisfies both masks in
                // executeBindings (0x4 & 0x5 = 4 and 0x4 & 0x6 = 4), so one bit refreshes all
                // views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means a refresh is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 and 23 are the ids this binding accepts for user and qrcode. Any other id returns
        // false, so the caller learns that the variable is not part of this layout.
        if (27 == variableId) {
            setUser((User) variable);
        }
        else if (23 == variableId) {
            setQrcode((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 27 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setQrcode(Bitmap Qrcode) {
        this.mQrcode = Qrcode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // The snapshot and the reset happen in one locked step. A setter that runs meanwhile
            // ORs its bit into the fresh zero and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        Bitmap qrcode = mQrcode;
        String codeText = null;
        String phoneText = null;
        String userRealName = null;
        String userAccount = null;
        String userMobileNo = null;

        // 0x5 means user or invalidate-all. With a null user the three strings stay null, but the
        // two labels are still concatenated, so each shows its fixed prefix followed by "null".
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.realName
                    userRealName = user.getRealName();
                    // read user.account
                    userAccount = user.getAccount();
                    // read user.mobileNo
                    userMobileNo = user.getMobileNo();
                }

            codeText = "\u5de5\u53f7\uff1a" + userAccount;
            phoneText = "\u624b\u673a\u53f7\uff1a" + userMobileNo;
        }
        // 0x6 means qrcode or invalidate-all. For example, after only setQrcode dirtyFlags is 0x2,
        // so this block runs, both 0x5 blocks are skipped, and the text views keep their values.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingBgImg.src(this.mboundView4, qrcode);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, codeText);
            TextViewBindingAdapter.setText(this.tvName, userRealName);
            TextViewBindingAdapter.setText(this.tvPhone, phoneText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): qrcode
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
