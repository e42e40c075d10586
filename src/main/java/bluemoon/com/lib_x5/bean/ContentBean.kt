/*
 * Serializable holder of one nullable text content, null by default.
 */
package bluemoon.com.lib_x5.bean

import java.io.Serializable

data class ContentBean(
    var content: String? = null
): Serializable
