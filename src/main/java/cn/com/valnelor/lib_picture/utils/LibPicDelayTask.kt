/*
 * Runs a Runnable once on the main thread after a delay and returns a handle for cancelling it.
 * Each task lazily takes a message id from a shared counter. startDelayTask posts a Message whose
 * what is that id and whose obj is the task. cancelDelayTask removes messages with that id, and
 * the handler runs a task only when the message id matches the task's own.
 */
package cn.com.valnelor.lib_picture.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 延迟任务 定时器
 */
class LibPicDelayTask private constructor(var runnable: Runnable) {

    companion object {
        /**
         * Counter shared by all tasks. It is never reset to 0, so 0 can mark an id that is not yet
         * assigned.
         */
        private var sCurrentMsgId = 0

        /**
         * 开始延时任务
         * @param delayTimeMills 延时时间，单位毫秒
         */
        fun startDelayTask(delayTimeMills: Long, runnable: Runnable): LibPicDelayTask {
            val delayTask = LibPicDelayTask(runnable)
            val msg = Message.obtain()
            msg.obj = delayTask
            msg.what = delayTask.msgId
            // Clears any pending message that already uses this id before posting.
            delayHandler.removeMessages(msg.what)
            delayHandler.sendMessageDelayed(msg, delayTimeMills)
            return delayTask
        }

        /**
         * 取消延时任务
         */
        fun cancelDelayTask(delayTask: LibPicDelayTask?) {
            if (null == delayTask) {
                return
            }
            delayHandler.removeMessages(delayTask.msgId)
        }

        private val delayHandler = Handler(Looper.getMainLooper()) { msg ->
            val msgId = msg.what
            val delayTask = msg.obj as? LibPicDelayTask
            // The id check ignores messages whose obj is not the task that owns that id.
            if (null != delayTask && msgId == delayTask.msgId) {
                delayTask.runnable.run()
            }
            // Returning false lets the Handler go on to its default handleMessage.
            false
        }
    }

    var msgId = 0
        get() {
            // The first read assigns the id, e.g. counter 4 gives 5, and later reads return 5. The
            // counter wraps to 1 when it reaches Int.MAX_VALUE.
            if (field == 0) {
                if (++sCurrentMsgId >= Int.MAX_VALUE) {
                    sCurrentMsgId = 1
                }
                field = sCurrentMsgId
            }
            return field
        }
}
