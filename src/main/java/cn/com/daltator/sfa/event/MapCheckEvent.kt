/*
 * Serializable event pairing a code string with a JSON payload string.
 */
package cn.com.daltator.sfa.event

import java.io.Serializable

data class MapCheckEvent(
    val code: String,
    val json: String
) : Serializable
