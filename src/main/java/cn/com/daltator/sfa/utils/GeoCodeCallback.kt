/*
 * Receives the reverse-geocoded address, or null when none was found.
 */
package cn.com.daltator.sfa.utils

interface GeoCodeCallback {
    fun onRegeocodeSearched(address: String?)
}
