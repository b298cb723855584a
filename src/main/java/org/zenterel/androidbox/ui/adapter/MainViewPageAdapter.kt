/*
 * Pager adapter for the main screen: the number of pages and their titles come from the titles
 * array, and each page's fragment is created on demand. Position 0 is a PropertyFragment, and
 * every other position is a new AppFragment.
 */
package org.zenterel.androidbox.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import org.zenterel.androidbox.ui.fragment.AppFragment
import org.zenterel.androidbox.ui.fragment.PropertyFragment

/**
 * 首页Adapter
 */
class MainViewPageAdapter(private val fragmentManager: FragmentManager, private val titles: Array<String>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return this.titles.size
    }

    override fun getItem(position: Int): Fragment {
        // Branches 1, 2 and else all build the same AppFragment type, so three titles yield one
        // PropertyFragment and two AppFragments.
        return when(position){
            0 -> PropertyFragment()
            1 -> AppFragment()
            2 -> AppFragment()
            else -> AppFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
