/*
 * Runs a Runnable on the main thread after a delay through one shared Handler. Each task's msgId
 * is used as the message's what value, so cancelDelayTask can remove it.
 */
package cn.com.daltator.sfa.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayTask {

    companion object {
        private var sCurrentMsgId = 0

        private val delayHandler = Handler(Looper.getMainLooper()) { msg ->
            val task = msg.obj as? DelayTask
            task?.apply {
                // Runs the task only if the message id still matches the task's id; returning
                // false lets the Handler's own handleMessage run as well.
                if (msg.what == this.msgId) {
                    runnable.run()
                }

            }
            false
        }

        fun startDelayTask(delayTimeMills: Long, runnable: Runnable): DelayTask {
            val task = DelayTask(runnable)
            val msg = Message.obtain()
            msg.obj = task
            msg.what = task.msgId
            delayHandler.removeMessages(msg.what)
            delayHandler.sendMessageDelayed(msg, delayTimeMills)
            return task
        }

        fun cancelDelayTask(delayTask: DelayTask?) {
            delayTask?.apply {
                delayHandler.removeMessages(this.msgId)
            }
        }
    }

    var msgId: Int = 0
        get() {
            if (field == 0) {
                // Ids come lazily from a shared counter and skip 0, which means unassigned: 1, 2,
                // and so on, wrapping back to 1.
                if (++sCurrentMsgId >= Integer.MAX_VALUE) {
                    sCurrentMsgId = 1
                }
                field = sCurrentMsgId
            }
            return field
        }

    var runnable: Runnable
    private constructor(r: Runnable) {
        runnable = r
    }
}
