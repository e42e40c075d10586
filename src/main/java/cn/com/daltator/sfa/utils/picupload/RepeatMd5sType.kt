/*
 * Gson type token that lets the JSON reply deserialize as an ArrayList of String.
 */
package cn.com.daltator.sfa.utils.picupload

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class RepeatMd5sType : TypeToken<ArrayList<String>>()
