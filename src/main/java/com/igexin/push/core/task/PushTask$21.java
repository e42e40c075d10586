/*
 * Deferred task that, when run, reports one action through PushTask, choosing the code from a
 * captured flag and passing the captured string through a PushTask helper.
 */
package com.igexin.push.core.task;

import com.igexin.push.task.BaseTask;

public final class PushTask$21 extends BaseTask {
    final /* synthetic */ PushTask task;
    final /* synthetic */ boolean flag;
    final /* synthetic */ String value;
    public PushTask$21(PushTask task, boolean flag, String value) {
        super();
        this.task = task;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void execute() throws Exception {
        PushTask.getInstance();
        // True flag reports code 50, false reports 49; actionId is inherited, not set here.
        PushTask.reportAction(this.actionId, this.flag ? 50 : 49, PushTask.access$6000(this.value));
    }
}
