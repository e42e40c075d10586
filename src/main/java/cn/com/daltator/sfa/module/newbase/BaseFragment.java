/*
 * Base fragment that builds its own view: a vertical LinearLayout with a title bar on top and the
 * subclass's content layout below, taking the remaining height. The title bar's type is the
 * class's type argument T, and it is created by reflection. onCreate calls onGetArguments();
 * onCreateView binds ButterKnife views, then calls initTitleBarView, initContentView and initData
 * in that order, and onDestroyView releases the bindings. Network callbacks from getNewHandler()
 * are dropped once the view is gone. Otherwise they close the host's wait dialog before reaching
 * this fragment's IHttpResponse methods. Navigation and the wait dialog go through the host
 * activity when it is a BaseFragmentActivity.
 */
package cn.com.daltator.sfa.module.newbase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar;
import cn.com.daltator.sfa.utils.HttpResponseHandlerHelper;
import cn.com.daltator.sfa.utils.ViewUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述 Fragment基类：标题栏(类型T) + 内容布局，由 BaseFragmentActivity 压入
 * 顺序：onGetArguments -> initTitleBarView(getTitleString) -> initContentView -> initData
 */
public abstract class BaseFragment<T extends View> extends Fragment implements IHttpResponse {

    /**
     * Created fresh in every onCreateView; getTitleBar() returns null before the first one.
     */
    private T titleBar;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    protected abstract int getContentLayoutId();

    protected abstract String getTitleString();

    protected abstract void initContentView(View contentView);

    /**
     * 每次创建视图时调用，从其他页面返回时会重新加载
     */
    protected abstract void initData();

    /**
     * 读取参数，在 onCreate 中调用
     */
    protected void onGetArguments() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onGetArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = createTitleBar();
        // Added without params, so the vertical LinearLayout gives it full width and wrap-content
        // height.
        root.addView(titleBar);
        // Inflating against root with attachToRoot false resolves the layout's params, which the
        // addView below then replaces.
        View contentView = inflater.inflate(getContentLayoutId(), root, false);
        // Height 0 with weight 1 lets the content fill whatever height the title bar leaves.
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Binding happens before the init callbacks, so annotated fields are ready inside them.
        unbinder = ButterKnife.bind(this, root);
        initTitleBarView(titleBar);
        initContentView(contentView);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Never null here, because onCreateView assigns it before returning the view.
        unbinder.unbind();
    }

    /**
     * 按泛型参数创建标题栏
     */
    @SuppressWarnings("unchecked")
    private T createTitleBar() {
        // Walks up from the concrete class to the first parameterized superclass. Example: X
        // extends Y, and Y extends BaseFragment<CommonActionBar>. X's superclass Y is not
        // parameterized, so c moves to Y and type becomes BaseFragment<CommonActionBar>.
        Type type = getClass().getGenericSuperclass();
        for (Class<?> c = getClass(); !(type instanceof ParameterizedType); type = c.getGenericSuperclass()) {
            c = c.getSuperclass();
        }
        try {
            // The first type argument of that superclass must be a concrete class; a type variable
            // there fails this cast with ClassCastException.
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // T needs a public constructor taking only a Context; a missing constructor, or one
            // that throws, surfaces as IllegalStateException.
            return clazz.getConstructor(Context.class).newInstance(getActivity());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置标题，返回键退出当前页，右边按钮回调 onActionBarBtnRightClick
     */
    protected void initTitleBarView(View titleBar) {
        // Other title bar types get no setup here; subclasses override this method to configure
        // them.
        if (titleBar instanceof CommonActionBar) {
            CommonActionBar bar = (CommonActionBar) titleBar;
            bar.setTitle(getTitleString());
            // The back view and the right text both route to overridable methods, back() and
            // onActionBarBtnRightClick().
            bar.getImgBack().setOnClickListener(v -> back());
            bar.getTvRightView().setOnClickListener(v -> onActionBarBtnRightClick());
        }
    }

    protected void onActionBarBtnRightClick() {
    }

    public T getTitleBar() {
        return titleBar;
    }

    protected String getToken() {
        return ClientStateManager.getLoginToken();
    }

    /**
     * 生成网络回调：视图销毁后不再回调，回调前关闭等待框
     */
    protected WithContextTextHttpResponseHandler getNewHandler(int requestCode, Class clazz) {
        // Each wrapped callback first checks getView(): after onDestroyView it returns without
        // hiding the dialog or calling this fragment. Otherwise it hides the host's wait dialog
        // and forwards to the same-named method here.
        return HttpResponseHandlerHelper.getHandler(getActivity(), requestCode, clazz, new IHttpResponse() {
            @Override
            public void onSuccessResponse(int requestCode, String s, ResultBase result) {
                if (getView() == null) return;
                hideWaitDialog();
                BaseFragment.this.onSuccessResponse(requestCode, s, result);
            }

            @Override
            public void onSuccessException(int requestCode, Throwable t) {
                if (getView() == null) return;
                hideWaitDialog();
                BaseFragment.this.onSuccessException(requestCode, t);
            }

            @Override
            public void onErrorResponse(int requestCode, ResultBase result) {
                if (getView() == null) return;
                hideWaitDialog();
                BaseFragment.this.onErrorResponse(requestCode, result);
            }

            @Override
            public void onFailureResponse(int requestCode, Throwable t) {
                if (getView() == null) return;
                hideWaitDialog();
                BaseFragment.this.onFailureResponse(requestCode, t);
            }
        }, null);
    }

    /**
     * The defaults below apply unless a subclass overrides them, and each ignores requestCode.
     */
    @Override
    public void onSuccessException(int requestCode, Throwable t) {
        ViewUtil.toastBusy();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        ViewUtil.showErrorMsg(getActivity(), result);
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable t) {
        ViewUtil.toastOvertime();
    }

    public void toast(String text) {
        ViewUtil.toast(text);
    }

    public void toast(int resId) {
        ViewUtil.toast(resId);
    }

    public void showWaitDialog() {
        // Any other host, or no host at all, makes this a no-op; the same holds for
        // hideWaitDialog.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).showWaitDialog();
        }
    }

    public void hideWaitDialog() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).hideWaitDialog();
        }
    }

    /**
     * 压入下一页；宿主不是 BaseFragmentActivity 时在同一容器里替换
     */
    public void pushFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).pushFragment(fragment);
        } else {
            // Replaces this fragment in its container (getId()) and adds it to the back stack;
            // commitAllowingStateLoss commits even after state is saved, in which case the change
            // is not kept in saved state.
            getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * 返回上一页，没有上一页时关闭页面
     */
    public void back() {
        FragmentActivity activity = getActivity();
        // With no host activity, as after detach, nothing happens.
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).handleBack();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }
}
