/*
 * Hilt module in the activity component. Any ILoading request there gets a DefaultWaitingDialog
 * built on that activity, and with no scope annotation each request makes a new dialog.
 */
package cn.com.daltator.lib_module.view

import android.app.Activity
import cn.com.daltator.lib_module.base.ILoading
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityPartViewModule {
    @Provides
    fun provideLoading(activity: Activity): ILoading = DefaultWaitingDialog(activity)
}
