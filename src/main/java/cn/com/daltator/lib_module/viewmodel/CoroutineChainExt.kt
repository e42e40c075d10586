/*
 * Runs a suspending network loader and routes its ResultBase result to caller callbacks, toasts, a
 * token-expiry dialog and the view model's loading state. requestNormal and BaseViewModel.request
 * first check connectivity, then run the loader in async inside supervisorScope and pass the
 * Deferred to handleResult. handleResult splits the outcome into a response path
 * (handleResultInner) and an exception path (handleExceptionInner). Each of those paths finishes
 * through endLoading, which dismisses the loading state when allowed and then calls onCompleted.
 */
package cn.com.daltator.lib_module.viewmodel

import android.content.Intent
import android.text.TextUtils
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_common.util.NetWorkUtil
import cn.com.daltator.lib_common.util.log.loge
import cn.com.daltator.lib_common.util.showTokenExpireDialog
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.bean.ERROR_MAP
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_module.util.appNetHandler
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * 协程链式调用处理扩展函数
 */
private const val NET_ERR: String = "网络异常，请检查网络重试"

/**
 * 非视图的网络请求方法
 * @param onException 发生异常 就会回调到这里
 * @param onCompleted 请求结束后 就会回调到这里
 * @param onErrorResponse 接口调用成功 code是错误码的 先回调到onErrorResponse  如果onErrorResponse返回true 拦截 不往下分发
 */
suspend fun <T : ResultBase> requestNormal(
    onErrorResponse: (suspend (res: T) -> Boolean)? = null,
    onException: (suspend (e: Throwable) -> Unit)? = null,
    onFail: (suspend () -> Unit)? = null,
    onCompleted: (suspend () -> Unit)? = null,
    loader: suspend () -> T
): T? {
    // When offline, the loader never runs and the result is null. The callbacks fire in the order
    // onException, onFail, onCompleted.
    if (!NetWorkUtil.isNetworkConnected(CommonInitProvider.appContext)) {
        "网络连接不可用，请检查".toast()
        onException?.let { it(Exception("网络连接不可用")) }
        onFail?.let { it() }
        onCompleted?.let { it() }
        return null
    }
    // supervisorScope only returns after its async child finishes, so deferred is already
    // complete. A loader failure does not cancel the caller; it is rethrown later by await inside
    // handleResult.
    val deferred = supervisorScope {
        async { loader() }
    }
    return deferred.handleResult(onErrorResponse = onErrorResponse, onException = onException, onFail = onFail, onCompleted = onCompleted)
}

/**
 * 内部自带默认的 onExceptionHandler 和 onErrorResponse
 * @param showLoading 是否需要显示加载dialog 默认立即显示之后会自动关闭
 * @param isManual 是否手动控制加载dialog  true 后面就需要手动dismiss
 * @param onException 发生异常 就会回调到这里
 * @param onCompleted 请求结束后 就会回调到这里
 * @param onErrorResponse 接口调用成功 code是错误码的 先回调到onErrorResponse  如果onErrorResponse返回true 拦截 不往下分发
 */
suspend fun <T : ResultBase> BaseViewModel.request(
    showLoading: Boolean = true,
    isManual: Boolean = false,
    autoStopLoading: Boolean = true,
    onErrorResponse: (suspend (res: T) -> Boolean)? = null,
    onException: (suspend (e: Throwable) -> Unit)? = null,
    onFail: (suspend () -> Unit)? = null,
    onCompleted: (suspend () -> Unit)? = null,
    loader: suspend () -> T
): T? {
    if (!NetWorkUtil.isNetworkConnected(CommonInitProvider.appContext)) {
        "网络连接不可用，请检查".toast()
        onException?.let { it(Exception("网络连接不可用")) }
        onFail?.let { it() }
        onCompleted?.let { it() }
        return null
    }
    // Showing the dialog and dismissing it are set separately. With isManual true nothing is shown
    // here, yet autoStopLoading still lets handleResult post DISMISS.
    if (showLoading && !isManual) {
        loading.value = LoadingState.SHOW
    }

    val deferred = supervisorScope {
        async { loader() }
    }
    return deferred.handleResult(
        onErrorResponse = onErrorResponse,
        onException = onException,
        onFail = onFail,
        vm = this,
        onCompleted = onCompleted,
        handleLoading = autoStopLoading
    )
}

/**
 * Returns the awaited result only when its code matches successCode; every other outcome yields
 * null after the matching callbacks have run.
 */
suspend fun <T : ResultBase> Deferred<T>.handleResult(
    onErrorResponse: (suspend (T) -> Boolean)? = null,
    onException: (suspend (e: Throwable) -> Unit)? = null,
    onFail: (suspend () -> Unit)? = null,
    vm: BaseViewModel? = null,
    onCompleted: (suspend () -> Unit)? = null,
    handleLoading: Boolean = true,
    successCode: Int? = 0,
    tokenExpiredCode: Int? = 2301
): T? {
    try {
        val await = await()
        return await.handleResultInner(
            onErrorResponse = onErrorResponse,
            onFail = onFail,
            onCompleted = onCompleted,
            vm = vm,
            handleLoading = handleLoading,
            successCode = successCode,
            tokenExpiredCode = tokenExpiredCode
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown so that cancelling the calling coroutine still propagates
        // instead of being reported as a network error.
        if (e is CancellationException) throw e
        // Every other Throwable ends here, so the caller gets null rather than an
        // exception.
        e.handleExceptionInner(onException, onFail, onCompleted, vm, handleLoading)
        return null
    }
}

/**
 * vm is null for requestNormal, so there only onCompleted runs. For a BaseRefreshViewModel,
 * finishLoadAni is also set to true.
 */
private suspend fun endLoading(
    vm: BaseViewModel? = null, handleLoading: Boolean = true, onCompleted: (suspend () -> Unit)? = null
) {
    if (vm != null && handleLoading) {
        vm.loading.value = LoadingState.DISMISS
        if (vm is BaseRefreshViewModel) {
            vm.finishLoadAni.value = true
        }
    }
    onCompleted?.invoke()
}

// 成功时返回结果本身 失败或被拦截时返回null
private suspend fun <T : ResultBase> T.handleResultInner(
    onSuccess: (suspend T.() -> Unit)? = null,
    onErrorResponse: (suspend (T) -> Boolean)? = null,
    onFail: (suspend () -> Unit)? = null,
    onCompleted: (suspend () -> Unit)? = null,
    vm: BaseViewModel? = null,
    handleLoading: Boolean = true,
    successCode: Int? = 0,
    tokenExpiredCode: Int? = 2301
): T? {
    val code = this.responseCode
    // With the default successCode 0, a response with code 0 is returned as is. Passing null sends
    // every response down the error path.
    if (successCode != null && code == successCode) {
        //解包成功之后的逻辑
        onSuccess?.let { it(this) }
        endLoading(vm, handleLoading, onCompleted)
        return this
    }

    // A true return from onErrorResponse suppresses the global handling below and onFail, but
    // loading still ends and onCompleted still runs.
    if (onErrorResponse != null && onErrorResponse(this)) {
        // 已被拦截 不往下分发
        endLoading(vm, handleLoading, onCompleted)
        return null
    }
    // With an empty ActivityStack no dialog or toast is shown, but onFail and endLoading below
    // still run.
    if (ActivityStack.isNotEmpty()) {
        //没有拦截 就全局分发
        val curActivity = ActivityStack.getCurrentActivity()
        if (curActivity == null) {
            return null
        }
        // With the defaults, codes 2301 and 11002 both take this branch.
        if ((tokenExpiredCode != null && code == tokenExpiredCode) || code == 11002) {
            // Token 失效处理
            curActivity.showTokenExpireDialog {
                // The dialog's callback clears ClientStateManager data and then opens the login
                // route. NEW_TASK combined with CLEAR_TASK removes the existing activities from
                // the task.
                ClientStateManager.clearData()
                val instance = ARouter.getInstance()
                instance.build("/app/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(curActivity)
            }
        } else if (code == -100) {
            println("没有缓存")
        } else if (code == 999) {
            appNetHandler.handleNoMenu(code, responseMsg)
        } else {
            // A code that ERROR_MAP maps to a non-empty text shows that text. Otherwise the
            // server's responseMsg is toasted, or the fixed fallback when that is null.
            val get = ERROR_MAP[code]
            if (TextUtils.isEmpty(get)) {
                (responseMsg ?: "服务器繁忙，请稍后再试").toast()
            } else {
                get.toast()
            }
        }
    }
    // onFail runs before endLoading, so it sees the loading state still shown and runs before
    // onCompleted.
    onFail?.let { it() }
    endLoading(vm, handleLoading, onCompleted)
    return null
}

/**
 * Unlike the offline branch, onFail runs here before onException. The exception is logged and a
 * fixed network-error toast is shown before endLoading.
 */
private suspend fun Throwable.handleExceptionInner(
    onException: (suspend (e: Throwable) -> Unit)? = null,
    onFail: (suspend () -> Unit)? = null,
    onCompleted: (suspend () -> Unit)? = null,
    vm: BaseViewModel? = null,
    handleLoading: Boolean = true
) {
    onFail?.let { it() }
    val e = this
    e.loge()
    NET_ERR.toast()
    onException?.let { it(e) }
    endLoading(vm, handleLoading, onCompleted)
}
