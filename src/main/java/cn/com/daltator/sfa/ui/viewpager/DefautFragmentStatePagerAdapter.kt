/*
 * Feeds the base adapter's onCreateItem hook from a list of FragmentInfo. A null list keeps the
 * empty default, so the pager shows no pages.
 */
package cn.com.daltator.sfa.ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayList

class DefautFragmentStatePagerAdapter(private val fm: FragmentManager, datas: List<FragmentInfo>?) :
    BaseFragmentStatePagerAdapter(fm) {
    private var mDatas: List<FragmentInfo> = ArrayList()

    init {
        if (datas != null) {
            mDatas = datas
        }
    }

    override fun onCreateItem(position: Int): Fragment {
        val fragmentInfo = mDatas[position]
        // The fragment class needs a public no-argument constructor; otherwise getConstructor
        // throws and the page cannot be built. The entry's Bundle, possibly null, becomes the
        // page's arguments.
        val fragment = fragmentInfo.fragment.java.getConstructor().newInstance()
        val data = fragmentInfo.data
        fragment.arguments = data
        return fragment
    }

    override fun getCount(): Int {
        return mDatas.size
    }

    // Always report pages as changed so they are rebuilt on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
