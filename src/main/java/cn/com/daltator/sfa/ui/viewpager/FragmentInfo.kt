/*
 * Pairs a fragment class with an optional Bundle that becomes the created page's arguments.
 */
package cn.com.daltator.sfa.ui.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

data class FragmentInfo(val fragment: KClass<out Fragment>, val data: Bundle? = null)
