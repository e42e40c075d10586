/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds views with
 * ButterKnife, then calls initView and initData, and wraps lifecycle callbacks with performance
 * tracing and page analytics. The host activity is cast to BaseFragmentActivity in onCreateView
 * and kept in aty; it backs the wait-dialog methods, the error display and the HTTP handlers.
 * getNewHandler builds response handlers that parse the body, check the response code and call
 * back into this fragment's IHttpResponse methods, which subclasses override. Optional EventBus
 * registration, lifecycle logging and permission results are routed through overridable hooks.
 */
package cn.com.daltator.sfa.module.base;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_module.view.DefaultWaitingDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.module.base.interf.BaseMainInterface;
import cn.com.daltator.sfa.module.base.interf.BaseViewInterface;
import cn.com.daltator.sfa.module.base.interf.IHttpResponse;
import cn.com.daltator.sfa.utils.DialogUtil;
import cn.com.daltator.sfa.utils.UmentEventTools;
import cn.com.daltator.sfa.utils.ViewUtil;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.lib_sdk.utils.PermissionsUtil;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有Fragment的基类
 *
 */
public abstract class BaseFragment extends Fragment implements BaseMainInterface, BaseViewInterface, IHttpResponse {

	/**
	 * 用于传递到另一个Activity或Fragment中的参数
	 */
	public static final String EXTRA_BUNDLE_DATA = "EXTRA_BUNDLE_DATA";

	public NBSTraceUnit _nbs_trace;

	/**
	 * Set in onViewCreated and released in onDestroyView, so it is only valid while the view
	 * exists.
	 */
	private Unbinder mUnbinder;
	/**
	 * 主界面view
	 */
	protected View mainView;

	// Fragment所在的Activity。
	private BaseFragmentActivity aty;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment", container);
		// 性能监控
		ActivityInfo.startTraceFragment(this.getClass().getName());

		// The host must be a BaseFragmentActivity or this cast throws ClassCastException; aty is
		// first set here, so the dialog and handler helpers cannot be used earlier in the
		// lifecycle.
		aty = (BaseFragmentActivity) getActivity();

		/** 解析布局 */
		onBeforeCreateView();
		// onBeforeCreateView runs with aty already set and before the layout from getLayoutId is
		// inflated.
		int layoutId = getLayoutId();
		if (inflater instanceof LayoutInflater) {
			// Inflated with attachToRoot false because the fragment manager attaches the returned
			// view to container itself.
			mainView = XMLParseInstrumentation.inflate((LayoutInflater) inflater, layoutId, container, false);

		} else {
			mainView = inflater.inflate(layoutId, container, false);
		}

		showLifeCycle("onCreateView");

		// 性能监控
		ActivityInfo.endTraceFragment(this.getClass().getName());
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment");

		return mainView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens once the view exists and before initView, so subclasses can use their
		// bound fields in initView and initData.
		mUnbinder = ButterKnife.bind(this, view);
		initView(view);
		initData();

		showLifeCycle("onViewCreated");
	}

	/**
	 * 解析布局id
	 *
	 * @return
	 */
	protected abstract int getLayoutId();

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment");
		// 性能监控
		ActivityInfo.startOnResumeFragment(this.getActivity(), this);

		super.onResume();
		// The simple class name is the analytics page name; onPause ends the same name, keeping
		// start and end paired per page.
		MobclickAgent.onPageStart(getDefaultTag());
		showLifeCycle("onResume");

		// 性能监控
		ActivityInfo.endOnResumeFragment(this.getActivity(), this);
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment");
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
		// 性能监控
		ActivityInfo.startOnPauseFragment(this.getActivity(), this);

		super.onPause();
		MobclickAgent.onPageEnd(getDefaultTag());
		showLifeCycle("onPause");

		// 性能监控
		ActivityInfo.endOnPauseFragment(this.getActivity(), this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (aty != null) {
			// aty is still null here if onCreateView never ran, hence the check.
			aty.isCancelAllRequest();
		}
		// isUseEventBus is read here and in onCreate, so an override should return a fixed value
		// or registration and unregistration will not match.
		if (isUseEventBus()) {
			EventBus.getDefault().unregister(this);
		}
		showLifeCycle("onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// mUnbinder exists only after onViewCreated; unbinding clears the bound view fields so
		// they do not outlive the view.
		mUnbinder.unbind();
		showLifeCycle("onDestroyView");
	}

	/**
	 * Builds a handler for one request code; clazz is the bean type the body is parsed into, and
	 * isShowDialog decides whether the success and exception paths hide the wait dialog.
	 */
	private WithContextTextHttpResponseHandler getHandler(final int requestcode, final Class clazz, final IHttpResponse iHttpResponse, final boolean isShowDialog) {
		return new WithContextTextHttpResponseHandler(aty, requestcode, clazz) {
			@Override
			public void onFinish() {
				// Forwards the request code to onFinishResponse, an empty hook by default.
				BaseFragment.this.onFinishResponse(getReqCode());
			}

			@Override
			public void onSuccess(int statusCode, String responseString) {
				if (iHttpResponse == null) {
					return;
				}

				if (isShowDialog) {
					BaseFragment.this.hideWaitDialog();
				}
				try {

					// clazz, 返回的bean，类型
					Object object = FastJsonInstrumentation.parseObject(responseString, getClazz());
					// The parsed type must extend ResultBase; anything else throws
					// IllegalArgumentException, which the catch below turns into
					// onSuccessException.
					if (!(object instanceof ResultBase)) {
						throw new IllegalArgumentException();
					}
					ResultBase result = (ResultBase) object;
					// Response code 0 passes both the raw string and the parsed bean to
					// onSuccessResponse; any other code, e.g. 1, is reported as an analytics event
					// and sent to onErrorResponse.
					if (result.getResponseCode() == 0) {
						iHttpResponse.onSuccessResponse(getReqCode(), responseString, result);
					} else {
						if (isShowDialog) {
							BaseFragment.this.hideWaitDialog();
						}
						// 接口业务错误
						UmentEventTools.getInstance(getContext()).response(getUuid(), "error:" + responseString);
						iHttpResponse.onErrorResponse(getReqCode(), result);
					}
				} catch (Exception e) {
					// The try also covers the callbacks, so a parse failure or an exception thrown
					// inside onSuccessResponse or onErrorResponse lands here and goes to
					// onSuccessException.
					UmentEventTools.getInstance(getContext()).response(getUuid(), "error:" + responseString + ",Exception:" + e.getMessage());
					LogUtils.e("HTTP_RESPONSE", e.getMessage());
					if (isShowDialog) {
						BaseFragment.this.hideWaitDialog();
					}
					iHttpResponse.onSuccessException(getReqCode(), e);
				}

			}

			@Override
			public void onFailure(int statusCode, String responseString, Throwable throwable) {
				// The failure is reported before the null check; throwable may be null, so its
				// message is only read when present.
				UmentEventTools.getInstance(getContext()).response(getUuid(), "statusCode=" + statusCode + "," + (throwable == null ? "" : throwable.getMessage()));
				if (iHttpResponse == null) {
					return;
				}
				if (throwable != null) {
					LogUtils.e("HTTP_RESPONSE", throwable.getMessage());
				}
				// Here the wait dialog is hidden whatever isShowDialog was.
				BaseFragment.this.hideWaitDialog();
				iHttpResponse.onFailureResponse(getReqCode(), throwable);
			}
		};
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		ActivityInfo.startCreateFragment(this.getActivity(), this);
		super.onCreate(savedInstanceState);
		if (isUseEventBus()) {
			// A subclass returning true must declare at least one @Subscribe method, or EventBus's
			// register throws.
			EventBus.getDefault().register(this);
		}
		showLifeCycle("onCreate");
		ActivityInfo.endCreateFragment(this.getActivity(), this);
		NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
	}

	/**
	 * 是否需要打印LifeCycle
	 *
	 * @return
	 */
	protected boolean isShowLifeCycle() {
		// Override to return true to log each lifecycle step through showLifeCycle.
		return false;
	}

	/**
	 * true 使用 EventBus
	 *
	 * @return
	 */
	protected boolean isUseEventBus() {
		return false;
	}

	/**
	 * 解析布局之前执行
	 */
	protected void onBeforeCreateView() {

	}

	protected final String getToken() {
		return ClientStateManager.getLoginToken();
	}

	/**
	 * 是否已经登录
	 */
	protected final boolean isLogin() {
		// A null or zero-length token counts as not logged in.
		return !TextUtils.isEmpty(getToken());
	}

	@Override
	public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode, final Class clazz) {
		// Results reach this fragment's own IHttpResponse overrides; this overload hides the
		// dialog on success and exception.
		return getHandler(requestcode, clazz, this, true);
	}

	public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode, final Class clazz, boolean isShowDialog) {
		return getHandler(requestcode, clazz, this, isShowDialog);
	}


	public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode) {
		// No bean type is given here, so clazz is passed as null.
		return getHandler(requestcode, null, this, true);
	}

	public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode, boolean isShowDialog) {
		return getHandler(requestcode, null, this, isShowDialog);
	}

	protected final View getMainView() {
		return mainView;
	}

	protected final void longToast(String tip) {
		ViewUtil.longToast(tip);
	}

	protected final void toast(String tip) {
		ViewUtil.toast(tip);
	}

	protected final void longToast(int tipResId) {
		ViewUtil.longToast(tipResId);
	}

	protected final void toast(int tipResId) {
		ViewUtil.toast(tipResId);
	}

	/**
	 * 获取默认的tag，默认为类名
	 */
	protected final String getDefaultTag() {
		return this.getClass().getSimpleName();
	}

	/**
	 * 关闭Dialog
	 */
	@Override
	public final void hideWaitDialog() {
		// Every dialog helper delegates to aty and so needs onCreateView to have run first.
		aty.hideWaitDialog();
	}

	/**
	 * 显示dialog，默认为正常连接请求，不可取消
	 */
	@Override
	public final DefaultWaitingDialog showWaitDialog() {
		return aty.showWaitDialog();
	}

	/**
	 * 设置请求dialog
	 *
	 * @param isCancelable 是否可取消
	 */
	public final DefaultWaitingDialog showWaitDialog(boolean isCancelable) {
		return aty.showWaitDialog(isCancelable);
	}

	@Override
	public final DefaultWaitingDialog showWaitDialog(int messageId, int viewId) {
		return aty.showWaitDialog(messageId, viewId);
	}

	@Override
	public final DefaultWaitingDialog showWaitDialog(String message, int viewId) {
		return aty.showWaitDialog(message, viewId);
	}

	/**
	 * 显示一个socket等待框，持续发送socket请求时，不可取消的
	 *
	 * @param message
	 * @param viewId
	 * @param isCancelable
	 * @return
	 */
	protected final DefaultWaitingDialog showWaitDialog(String message, int viewId, boolean isCancelable) {
		return aty.showWaitDialog(message, viewId, isCancelable);
	}

	@Override
	public void onErrorResponse(int requestCode, ResultBase result) {
		// 有错误返回
		ViewUtil.showErrorMsg(aty, result);
	}

	@Override
	public void onFailureResponse(int requestCode, Throwable t) {
		// Default for a transport failure; subclasses override this to react per request code.
		ViewUtil.toastOvertime();
	}

	@Override
	public void onSuccessException(int requestCode, Throwable t) {
		// Default for an exception raised while parsing or handling a successful response.
		ViewUtil.toastBusy();
	}

	@Override
	public void onFinishResponse(int requestCode) {

	}

	protected void onTokenExpire(int StatusCode) {
		DialogUtil.showTokenExpireDialog(aty);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
		ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
	}

	private void showLifeCycle(String tag) {
		if (isShowLifeCycle()) {
			// A subclass named HomeFragment reaching onResume logs "HomeFragment-->onResume" under
			// the tag LIFE_CYCLE.
			Log.d("LIFE_CYCLE", this.getClass().getSimpleName() + "-->" + tag);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		showLifeCycle("onAttach");
	}

	@Override
	public void onDetach() {
		// Logged before super so the entry appears while the fragment is still attached.
		showLifeCycle("onDetach");
		super.onDetach();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		showLifeCycle("onSaveInstanceState");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showLifeCycle("onActivityCreated");
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		showLifeCycle("onViewStateRestored");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment", this);
		ActivityInfo.startOnStartFragment(this.getActivity(), this);
		super.onStart();
		showLifeCycle("onStart");

		ActivityInfo.endOnStartFragment(this.getActivity(), this);

		NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "cn.com.daltator.sfa.module.base.BaseFragment");
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
		super.onHiddenChanged(hidden);
		showLifeCycle("onHiddenChanged:" + hidden);
		ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
	}

	@Override
	public void onStop() {
		super.onStop();
		showLifeCycle("onStop");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array, as when the request is interrupted, counts as failure;
		// otherwise every entry must be granted.
		if (grantResults.length > 0 && hasAllPermissionsGranted(grantResults)) {
			successPermissions(requestCode);
		} else {
			onFailPermissions(requestCode);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		return PermissionsUtil.hasAllPermissionsGranted(grantResults);
	}

	private void successPermissions(int REQUEST_CODE) {
		// 获取权限成功。
		onSuccessPermissions(REQUEST_CODE);
	}

	protected void onSuccessPermissions(int REQUEST_CODE) {
		// 获取权限成功。
		LogUtils.d(REQUEST_CODE + " ==> get permission success");
	}

	protected void onFailPermissions(int REQUEST_CODE) {
		//获取权限失败。
		LogUtils.e(REQUEST_CODE + " ==> get permission fail");
	}

	public final boolean checkPermissions(String[] permissions, int requestCode) {
		// A null or empty list needs no request and counts as already granted.
		if (permissions == null || permissions.length == 0)
			return true;
		// Delegates the check for this fragment and requestCode to PermissionsUtil; the outcome of
		// any request returns through onRequestPermissionsResult with the same code.
		return PermissionsUtil.checkPermissions(this, permissions, requestCode);
	}


	/*
	判断当前手机是否有可供选择的联系人（安卓api.level < 23）
	 */
	protected final boolean checkContractBelowApi23() {
		Cursor cursor = null;    // 创建一个用于扫描手机联系人的游标
		try {
			// query can throw, e.g. without contacts permission, or return null, which fails at
			// moveToNext; both reach the catch and the method returns false.
			cursor = getContext().getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null, null, null, null);
			// 判断是否有联系人数据，读取第一个联系人的姓名和电话号码
			while (cursor.moveToNext()) {
				// 取得联系人名字
				int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				String contact = cursor.getString(nameFieldColumnIndex);
				// 取得电话号码
				int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				String phoneNumber = cursor.getString(numberFieldColumnIndex);
				// One row is enough to answer, so the loop returns on its first pass; with no rows
				// it falls through to false.
				return true;
			}
			return false;
		} catch (Exception e) {
			LogUtils.e(e.toString());
		} finally {
			// The finally closes the cursor on every path, including the early return, and logs a
			// close failure instead of throwing.
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					LogUtils.e(e.toString());
				}
			}
		}
		return false;
	}

}
