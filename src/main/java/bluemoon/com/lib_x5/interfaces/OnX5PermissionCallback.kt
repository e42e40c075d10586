/*
 * Receives permission results; onDenied defaults to returning false, needing no override.
 */
package bluemoon.com.lib_x5.interfaces

interface OnX5PermissionCallback {
    fun onGranted()
    fun onDenied(permissions: List<String?>?, never: Boolean): Boolean {
        return false
    }


}
