/*
 * A no-op action, usable where a callback must be supplied.
 */
package cn.com.daltator.sfa.utils.picupload

internal object EmptyAction2 : () -> Unit {

    override fun invoke() {
//        do nothing
    }

}
