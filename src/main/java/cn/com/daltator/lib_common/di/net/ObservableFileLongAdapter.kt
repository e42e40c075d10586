/*
 * Gson deserializer that turns a JSON number into an ObservableLong. A value asLong cannot read,
 * such as an object or non-numeric text, is logged and becomes null instead of failing the whole
 * parse.
 */
package cn.com.daltator.lib_common.di.net

import androidx.databinding.ObservableLong
import cn.com.daltator.lib_common.util.log.loge
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ObservableFileLongAdapter : JsonDeserializer<ObservableLong> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ObservableLong? {
        return try {
            ObservableLong(json.asLong)
        } catch (e: Exception) {
            loge(e.message)
            null
        }
    }
}
