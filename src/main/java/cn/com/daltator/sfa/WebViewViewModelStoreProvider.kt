/*
 * Returns the activity's ViewModelStore on each invocation, for code that expects a
 * store-producing function.
 */
package cn.com.daltator.sfa

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WebViewViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
