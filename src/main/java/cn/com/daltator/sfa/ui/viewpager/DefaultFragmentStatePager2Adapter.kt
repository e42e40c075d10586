/*
 * Supplies one ViewPager2 page for each FragmentInfo in data. Each page is a new instance made
 * through the class's public no-argument constructor, with the entry's Bundle, which may be null,
 * set as its arguments.
 */
package cn.com.daltator.sfa.ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DefaultFragmentStatePager2Adapter(val activity: FragmentActivity, val data: List<FragmentInfo>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragmentInfo = data[position]
        val fragment = fragmentInfo.fragment.java.getConstructor().newInstance()
        val data = fragmentInfo.data
        fragment.arguments = data
        return fragment
    }

}
