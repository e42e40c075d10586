/*
 * Loads images into an ImageView with Glide, using the view's own context. A load is skipped when
 * that context is an Activity that is finishing. All three loaders show the visitor avatar as both
 * the placeholder and the error image, and disable the load animation. The two avatar overloads,
 * one taking a resource id and one a string, also center-crop. displayImage keeps the image's
 * default scaling.
 */
package cn.com.daltator.sfa.utils;

import android.app.Activity;
import android.widget.ImageView;

import cn.com.daltator.sfa.R;

import com.bumptech.glide.Glide;

public class ImageGlideUtil {
    /**
     * 加载头像用
     */
    public static void displayHeadImage(int src, ImageView roundedImageView) {
        // Returns early so no request starts for an Activity that is finishing. Contexts that are
        // not Activities always load.
        if (roundedImageView.getContext() instanceof Activity) {
            if (((Activity) roundedImageView.getContext()).isFinishing()) return;
        }
        Glide.with(roundedImageView.getContext())
                .load(src)
                .placeholder(R.mipmap.avatar_visitor)
                .error(R.mipmap.avatar_visitor)
                .centerCrop()
                .dontAnimate()
                .into(roundedImageView);
    }

    /**
     * 加载头像用
     */
    public static void displayHeadImage(String src, ImageView roundedImageView) {
        if (roundedImageView.getContext() instanceof Activity) {
            if (((Activity) roundedImageView.getContext()).isFinishing()) return;
        }
        Glide.with(roundedImageView.getContext())
                .load(src)
                .placeholder(R.mipmap.avatar_visitor)
                .error(R.mipmap.avatar_visitor)
                .centerCrop()
                .dontAnimate()
                .into(roundedImageView);
    }


    /**
     * 加载普通图片用
     */
    public static void displayImage(String src, ImageView roundedImageView) {
        if (roundedImageView.getContext() instanceof Activity) {
            if (((Activity) roundedImageView.getContext()).isFinishing()) return;
        }
        Glide.with(roundedImageView.getContext())
                .load(src)
                .placeholder(R.mipmap.avatar_visitor)
                .error(R.mipmap.avatar_visitor)
                .dontAnimate()
                .into(roundedImageView);
    }
}
