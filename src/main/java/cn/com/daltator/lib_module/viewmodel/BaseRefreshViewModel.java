/*
 * Base for pull-to-refresh list pages. It exposes LiveData switches the page observes to enable
 * refresh and load-more and to stop the animation, and it leaves fetching to subclasses through
 * onRefreshData. Refresh starts enabled and load-more disabled, while finishLoadAni starts with no
 * value.
 */
package cn.com.daltator.lib_module.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * 下拉刷新、上拉加载页面的 ViewModel
 */
public abstract class BaseRefreshViewModel extends BaseViewModel {

    //为 true 时结束刷新与加载动画
    private final MutableLiveData<Boolean> finishLoadAni = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isEnableLoadMore = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> isEnableRefresh = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getFinishLoadAni() {
        return finishLoadAni;
    }

    public MutableLiveData<Boolean> getIsEnableLoadMore() {
        return isEnableLoadMore;
    }

    public MutableLiveData<Boolean> getIsEnableRefresh() {
        return isEnableRefresh;
    }

    /**
     * @param isRefresh true 为下拉刷新，false 为加载下一页
     */
    public abstract void onRefreshData(boolean isRefresh);
}
