/*
 * Gives the screen pager one page per title, each built by PagerFragment.newInstance from its
 * position alone.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gitlab.dorrario.fragments.PagerFragment

/**
 * One page of backgrounds per tab title, in the same order.
 */
class ScreenPagerAdapter(fragment: Fragment, private val titles: List<String>) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = titles.size

    /**
     * The page receives only its index, so titles and pages line up by order alone.
     */
    override fun createFragment(position: Int) = PagerFragment.newInstance(position)
}
