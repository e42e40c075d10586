/*
 * Supplies ViewModel creation extras, taking the producer's result when the producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package cn.com.daltator.sfa

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WebViewCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity,) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
