/*
 * Wraps an optional action; invoking it does nothing when that action is null.
 */
package cn.com.daltator.sfa.utils.picupload

internal class MsgDialogOkCallback(private val okCallback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        okCallback?.invoke()
    }

}
