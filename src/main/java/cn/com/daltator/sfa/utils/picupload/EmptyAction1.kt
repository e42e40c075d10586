/*
 * A no-op action, passed wherever a callback is required.
 */
package cn.com.daltator.sfa.utils.picupload

internal object EmptyAction1 : () -> Unit {

    override fun invoke() {
//        do nothing
    }

}
