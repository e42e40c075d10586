/*
 * Holds the image path that the big-image preview shows. It stays null until setPicPath is called
 * and lasts as long as the ViewModel.
 */
package cn.com.daltator.sfa.module.common;

import javax.inject.Inject;

import cn.com.daltator.lib_module.viewmodel.BaseViewModel;

/**
 * 大图预览：当前显示的图片路径
 */
public class BigImageShowViewModel extends BaseViewModel {
    private String picPath;

    @Inject
    public BigImageShowViewModel() {
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
