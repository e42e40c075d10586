/*
 * Declares the abstract binding for the layout_map_check_planning_content layout. It exposes
 * twenty-four child views as public final fields and one bindable MapCheckPlanningViewModel
 * variable, vm. A subclass passes the views it found into the constructor, which copies each into
 * its field, and implements setVm; callers then reach views through these fields instead of
 * looking them up. Static inflate and bind overloads without a component use DataBindingUtil's
 * default component and delegate to the ones that take it.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel;

public abstract class LayoutMapCheckPlanningContentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass passes in, and final afterwards.
     */
    @NonNull
    public final ImageView btnCurrentLocation;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView btnSelectTab1;
    @NonNull
    public final TextView btnSelectTab2;
    @NonNull
    public final TextView btnSelectTab3;
    @NonNull
    public final ImageView btnVoice;
    @NonNull
    public final ConstraintLayout cardShop;
    @NonNull
    public final ConstraintLayout clSearch;
    /**
     * Typed as AppCompatEditText rather than a plain TextView, so callers get an editable text
     * field directly.
     */
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final ImageView iconShop;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView listSpinner;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llSpinner;
    @NonNull
    public final LinearLayout tag;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvCardDate;
    @NonNull
    public final TextView tvCardDistance;
    @NonNull
    public final TextView tvCardStatue;
    @NonNull
    public final TextView tvCardStroeAddr;
    @NonNull
    public final TextView tvCardTitle;
    /**
     * Null until setVm runs; getVm returns it unchanged.
     */
    @Bindable
    protected MapCheckPlanningViewModel mVm;

    /**
     * Takes the local observable field count, then one view per field in declaration order.
     * Swapping two arguments of the same type, such as two TextViews, would still compile but wire
     * the wrong views.
     */
    protected LayoutMapCheckPlanningContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnCurrentLocation, TextView btnLeft, TextView btnRight, TextView btnSelectTab1,
        TextView btnSelectTab2, TextView btnSelectTab3, ImageView btnVoice, ConstraintLayout cardShop,
        ConstraintLayout clSearch, AppCompatEditText edtSearch, ImageView iconShop, ConstraintLayout layout,
        View line1, View line2, RecyclerView listSpinner, LinearLayout llLocation, LinearLayout llSpinner,
        LinearLayout tag, TextView textView, TextView tvCardDate, TextView tvCardDistance, TextView tvCardStatue,
        TextView tvCardStroeAddr, TextView tvCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCurrentLocation = btnCurrentLocation;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnSelectTab1 = btnSelectTab1;
        this.btnSelectTab2 = btnSelectTab2;
        this.btnSelectTab3 = btnSelectTab3;
        this.btnVoice = btnVoice;
        this.cardShop = cardShop;
        this.clSearch = clSearch;
        this.edtSearch = edtSearch;
        this.iconShop = iconShop;
        this.layout = layout;
        this.line1 = line1;
        this.line2 = line2;
        this.listSpinner = listSpinner;
        this.llLocation = llLocation;
        this.llSpinner = llSpinner;
        this.tag = tag;
        this.textView = textView;
        this.tvCardDate = tvCardDate;
        this.tvCardDistance = tvCardDistance;
        this.tvCardStatue = tvCardStatue;
        this.tvCardStroeAddr = tvCardStroeAddr;
        this.tvCardTitle = tvCardTitle;
    }
    /**
     * Implementations store vm and decide which views react to it.
     */
    public abstract void setVm(@Nullable MapCheckPlanningViewModel Vm);
    @Nullable
    public MapCheckPlanningViewModel getVm() {
        return mVm;
    }

  @NonNull
    public static LayoutMapCheckPlanningContentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static LayoutMapCheckPlanningContentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates layout_map_check_planning_content and casts the result; with attachToRoot
        // false, root only provides layout parameters.
        return (LayoutMapCheckPlanningContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_map_check_planning_content, root, attachToRoot, component);
    }
  @NonNull
    public static LayoutMapCheckPlanningContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static LayoutMapCheckPlanningContentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view.
        return (LayoutMapCheckPlanningContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_map_check_planning_content, null, false, component);
    }
  @NonNull
    public static LayoutMapCheckPlanningContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static LayoutMapCheckPlanningContentBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast assumes that layout, since the
        // layout id passed here is layout_map_check_planning_content.
        return (LayoutMapCheckPlanningContentBinding)bind(component, view, R.layout.layout_map_check_planning_content);
    }
  }
