/*
 * Keeps the map search history in a private SharedPreferences file, as one JSON string of Item
 * objects under a single key. put, get and delete are the raw string operations.
 * getSearchHistoryList and saveSearchHistoryList convert between that string and the list with
 * Gson, and clearHistoryList removes the key. contains lets callers check an Item against a list
 * by poiId before adding it. Errors from parsing, serializing or deleting are caught and printed
 * rather than thrown.
 */
package cn.com.daltator.mapnavigation.lib.utils

import android.content.Context

import cn.com.daltator.mapnavigation.lib.model.Item

import com.bonree.sdk.agent.engine.external.GsonInstrumentation
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapCacheUtil {


    companion object {
        /**
         * sp文件的名字
         */
        private const val PRE_NAME = "map_search_history"

        /**
         * 搜索历史的key
         */
        private const val KEY_SEARCH_HISTORY = "key_search_history"

        /**
         * 通过sp进行存值
         */
        fun put(context: Context, key: String, value: String) {
            //保存数据到sp
            val sp = XMLParseInstrumentation.getSharedPreferences(context, PRE_NAME, Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString(key, value)
            // apply writes to disk in the background, but a get made right after still sees the
            // new value from memory.
            edit.apply()
        }

        /**
         * 通过sp进行取值
         */
        fun get(context: Context, key: String, default: String? = null): String? {
            val sp = XMLParseInstrumentation.getSharedPreferences(context, PRE_NAME, Context.MODE_PRIVATE)
            return sp.getString(key, default)
        }

        /**
         * 删除sp中的数据
         */
        fun delete(context: Context, key: String) {
            val sp = XMLParseInstrumentation.getSharedPreferences(context, PRE_NAME, Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.remove(key)
            edit.apply()
        }


        /**
         * 从本地sp中获取历史搜索对象
         */
        fun getSearchHistoryList(context: Context): java.util.ArrayList<Item>? {
            var arrayList: java.util.ArrayList<Item>? = null
            try {
                //先获取json串
                val strJson = get(context, KEY_SEARCH_HISTORY, "") ?: return arrayList
                if (!strJson.isNullOrEmpty()) {
                    val gson = Gson()
                    arrayList = GsonInstrumentation.fromJson(gson, strJson,
                            object : TypeToken<java.util.ArrayList<Item>?>() {}.type) as java.util.ArrayList<Item>?
                }
            } catch (e: Exception) {
                // Malformed JSON ends up here, and the method returns null instead of throwing.
                e.printStackTrace()
            }
            return arrayList
        }


        /**
         * 判断集合中是否包含这个Item
         * @param arrayList    集合
         * @param item         这个对象
         * @return      true 包含    false  不包含
         */
        fun contains(arrayList: java.util.ArrayList<Item>, item: Item?): Boolean {
            // A null item counts as already contained, so a caller that checks before inserting
            // will not add it.
            if (item == null) {
                return true
            }
            arrayList.forEach {
                // Matching is by poi.poiId alone, so two Items with the same poiId count as
                // duplicates even if their other fields differ.
                if (it.poi.poiId == item.poi.poiId) {
                    return true
                }
            }
            return false
        }


        /**
         * 保存历史搜索对象到本地sp中
         */
        fun saveSearchHistoryList(context: Context, array: ArrayList<Item>) {
            try {
                val strJson: String
                val gson = Gson()
                // 只存10条历史记录，剪切
                val saveArr = if (array.size > 10) {
                    ArrayList<Item>(array.subList(0, 10))
                } else {
                    array
                }
                strJson = GsonInstrumentation.toJson(gson, saveArr)
                put(context, KEY_SEARCH_HISTORY, strJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 清除历史对象
         */
        fun clearHistoryList(context: Context) {
            try {
                delete(context, KEY_SEARCH_HISTORY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
