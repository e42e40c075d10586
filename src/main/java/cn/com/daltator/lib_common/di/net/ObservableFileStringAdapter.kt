/*
 * Gson deserializer that wraps a JSON primitive's text in an ObservableField, so "abc" or 5 become
 * fields holding "abc" or "5". An element with no string form is logged and yields null, which
 * leaves the field unset rather than failing the whole parse.
 */
package cn.com.daltator.lib_common.di.net

import androidx.databinding.ObservableField
import cn.com.daltator.lib_common.util.log.loge
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ObservableFileStringAdapter : JsonDeserializer<ObservableField<String>> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ObservableField<String>? {
        return try {
            json.asString?.let { ObservableField<String>(it) }
        } catch (e: Exception) {
            loge(e.message)
            null
        }
    }
}
