/*
 * Pages come from the subclass hook onCreateItem, and each created fragment is recorded by its
 * position. Only the current page is moved to the resumed state.
 */
package cn.com.daltator.sfa.ui.viewpager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BaseFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var mList: MutableMap<Int, Fragment> = mutableMapOf()

    override fun getItem(position: Int): Fragment {
        val fragment = onCreateItem(position)
        mList[position] = fragment
        return fragment
    }

    /**
     * Returns null for a position that was never created or was already destroyed. A position
     * built again by getItem replaces the earlier entry.
     */
    fun getFragment(position: Int): Fragment? {
        return mList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        mList.remove(position)
    }

    abstract fun onCreateItem(position: Int): Fragment
}
