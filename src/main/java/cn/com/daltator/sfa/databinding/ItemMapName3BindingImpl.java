/*
 * Binds one list row for a map search result (a PoiItem) to its views: the title text, a detail
 * text joined from the item's provinceName, cityName, adName and snippet, a divider view driven by
 * isLast, and a click on the bottom container that hands the item to the activity. Setters store
 * the value, set a dirty bit and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and updates only the views whose inputs changed. Bit 0x1 is act,
 * 0x2 item, 0x8 isLast and 0x10 a full refresh; setIndex sets no bit.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.sfa.R;

public class ItemMapName3BindingImpl extends ItemMapName3Binding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, but it still gets slot 5 so the base class can
        // receive it. That is why mapBindings is asked for 6 slots, numbered 0 to 5.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapName3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 view references, indexed as
        // the private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMapName3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is bottom, 3 is detailBottom, 5 is image and 2 is titleBottom, while
        // slots 0 (root) and 4 (divider) are kept in this class. The 0 is the count of observed
        // local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.bottom.setTag(null);
        this.detailBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. Because 0x10 is inside every mask
                // tested (0x10, 0x12, 0x18), the next pass still refreshes every view, including
                // the texts and the divider.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (14 == variableId) {
            setItem((com.amap.api.services.core.PoiItem) variable);
        }
        else if (12 == variableId) {
            setIndex((Integer) variable);
        }
        else if (13 == variableId) {
            setIsLast((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable cn.com.daltator.sfa.module.qcmap.QcMapActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so the pass this requests changes no view;
            // act is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.amap.api.services.core.PoiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        // Stores the value with no dirty bit, notification or rebind, because no expression in
        // this row reads index.
        this.mIndex = Index;
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so there is never a change to handle and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear inside the lock: a setter that runs meanwhile sets its bit for the next
        // pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        com.amap.api.services.core.PoiItem item = mItem;
        Boolean isLast = mIsLast;
        java.lang.String detailBottomItemProvinceNameItemCityNameItemAdNameItemSnippet = null;
        java.lang.String titleBottomItemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast1 = false;

        // 0x12 means the item changed (0x2) or a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                java.lang.String itemProvinceName = null;
                java.lang.String itemCityName = null;
                java.lang.String itemSnippet = null;
                java.lang.String itemTitle = null;
                java.lang.String itemAdName = null;

                // With a null item all five parts stay null. Java string concatenation then turns
                // the detail into "nullnullnullnull", while the title is set to null.
                if (item != null) {
                    // read item.provinceName
                    itemProvinceName = item.getProvinceName();
                    // read item.cityName
                    itemCityName = item.getCityName();
                    // read item.snippet
                    itemSnippet = item.getSnippet();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.adName
                    itemAdName = item.getAdName();
                }

                // read ((((item.provinceName) + (item.cityName))) + (item.adName)) + (item.snippet)
                detailBottomItemProvinceNameItemCityNameItemAdNameItemSnippet = ((((itemProvinceName) + (itemCityName))) + (itemAdName)) + (itemSnippet);
                // read item.title
                titleBottomItemTitle = itemTitle;
        }
        // safeUnbox treats null as false, so isLast true gives the flag false, and false or null
        // give true.
        if ((dirtyFlags & 0x18L) != 0) {


                // read !(safeUnbox(isLast))
                androidxDatabindingViewDataBindingSafeUnboxIsLast1 = !(androidx.databinding.ViewDataBinding.safeUnbox(isLast));
                // read safeUnbox(!(safeUnbox(isLast)))
                androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIsLast1);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener instance never changes, so it is set only on a full refresh.
            this.bottom.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBottom, detailBottomItemProvinceNameItemCityNameItemAdNameItemSnippet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleBottom, titleBottomItemTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The flag passed is !isLast, which is true for every row except one marked last.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView4, (androidxDatabindingViewDataBindingSafeUnboxIsLast));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        // item
        com.amap.api.services.core.PoiItem item = mItem;
        // act != null
        boolean actJavaLangObjectNull = false;



        // A click is ignored while act is null. The item is passed as is, even when null.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {


            act.keywordItemClick(item);
        }
    }
}
