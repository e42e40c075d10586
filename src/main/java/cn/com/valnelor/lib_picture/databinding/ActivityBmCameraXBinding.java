/*
 * Typed view holder for the activity_bm_camera_x layout: one final field per view with an id,
 * including the CameraX PreviewView and five included layouts exposed as their own bindings.
 * Instances come from the static inflate and bind methods, which pass
 * R.layout.activity_bm_camera_x to ViewDataBinding. The data-binding mapper then checks the root
 * tag and builds ActivityBmCameraXBindingImpl, which supplies the views to the constructor. All
 * fields are set once there and never reassigned, so a binding stays tied to one inflated view
 * tree.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valnelor.lib_picture.R;
import cn.com.valnelor.lib_picture.widget.FocusImageView;

public abstract class ActivityBmCameraXBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their binding objects, so their inner views are reached through
   * these, e.g. btnInclude, rather than directly.
   */
  @NonNull
  public final LayoutAlignLineBinding alignInclude;

  @NonNull
  public final LayoutCameraBtnBinding btnInclude;

  @NonNull
  public final LayoutExposureRoot2Binding exposure2Include;

  @NonNull
  public final LayoutExposureRootBinding exposureInclude;

  @NonNull
  public final LayoutHorizontalRootBinding horizontalInclude;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaceCover;

  @NonNull
  public final ImageView ivLastPhoto;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final LinearLayout tips1;

  @NonNull
  public final LinearLayout tips2;

  @NonNull
  public final TextView tvFaceCoverTip;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTips2;

  @NonNull
  public final FrameLayout vCancel;

  @NonNull
  public final LinearLayout vConfirm;

  @NonNull
  public final FrameLayout vContinue;

  @NonNull
  public final FrameLayout vCover;

  @NonNull
  public final View vFaceCover1;

  @NonNull
  public final View vFaceCover2;

  @NonNull
  public final LinearLayout vFaceTakePhotoCover;

  @NonNull
  public final FocusImageView vFocus;

  @NonNull
  public final FrameLayout vOk;

  @NonNull
  public final LinearLayout vPics;

  @NonNull
  public final ImageView vTakePicture;

  @NonNull
  public final LinearLayout vTitleBar;

  /**
   * CameraX preview surface; a camera Preview use case renders into it.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking with it; the
   * view arguments are stored in the order given, so the subclass must pass them in this exact
   * order.
   */
  protected ActivityBmCameraXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAlignLineBinding alignInclude, LayoutCameraBtnBinding btnInclude,
      LayoutExposureRoot2Binding exposure2Include, LayoutExposureRootBinding exposureInclude,
      LayoutHorizontalRootBinding horizontalInclude, ImageView ivBack, ImageView ivFaceCover,
      ImageView ivLastPhoto, ImageView ivPreview, RecyclerView rvPics, LinearLayout tips1,
      LinearLayout tips2, TextView tvFaceCoverTip, TextView txtTips, TextView txtTips2,
      FrameLayout vCancel, LinearLayout vConfirm, FrameLayout vContinue, FrameLayout vCover,
      View vFaceCover1, View vFaceCover2, LinearLayout vFaceTakePhotoCover, FocusImageView vFocus,
      FrameLayout vOk, LinearLayout vPics, ImageView vTakePicture, LinearLayout vTitleBar,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignInclude = alignInclude;
    this.btnInclude = btnInclude;
    this.exposure2Include = exposure2Include;
    this.exposureInclude = exposureInclude;
    this.horizontalInclude = horizontalInclude;
    this.ivBack = ivBack;
    this.ivFaceCover = ivFaceCover;
    this.ivLastPhoto = ivLastPhoto;
    this.ivPreview = ivPreview;
    this.rvPics = rvPics;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvFaceCoverTip = tvFaceCoverTip;
    this.txtTips = txtTips;
    this.txtTips2 = txtTips2;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
    this.vContinue = vContinue;
    this.vCover = vCover;
    this.vFaceCover1 = vFaceCover1;
    this.vFaceCover2 = vFaceCover2;
    this.vFaceTakePhotoCover = vFaceTakePhotoCover;
    this.vFocus = vFocus;
    this.vOk = vOk;
    this.vPics = vPics;
    this.vTakePicture = vTakePicture;
    this.vTitleBar = vTitleBar;
    this.viewFinder = viewFinder;
  }

  /**
   * Uses the app-wide default component; attachToParent decides whether the new root is added to
   * parent.
   */
  @NonNull
  public static ActivityBmCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the result is null-annotated as NonNull
   * because inflateInternal resolves the layout through the mapper.
   */
  @NonNull
  @Deprecated
  public static ActivityBmCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBmCameraXBinding>inflateInternal(inflater, R.layout.activity_bm_camera_x, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityBmCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBmCameraXBinding>inflateInternal(inflater, R.layout.activity_bm_camera_x, null, false, component);
  }

  /**
   * Binds an already inflated view, which must carry the tag "layout/activity_bm_camera_x_0"; a
   * wrong tag makes the mapper throw IllegalArgumentException, and a missing one throws
   * RuntimeException.
   */
  public static ActivityBmCameraXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmCameraXBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns a ViewDataBinding, and the cast is valid because the mapper builds
    // ActivityBmCameraXBindingImpl for this layout.
    return (ActivityBmCameraXBinding)bind(component, view, R.layout.activity_bm_camera_x);
  }
}
