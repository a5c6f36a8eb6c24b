/*
 * Supplies the home pager's three pages and builds a fresh fragment for a position whenever the
 * pager asks for one.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import detail.DetailFragment
import ringtone.RingtoneFragment
import search.SearchFragment

/** The home tabs, in title order: Categories, Random, Favorites. */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must equal the number of positions createFragment handles.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RingtoneFragment()
        // Position 2 falls to the else branch.
        1 -> DetailFragment()
        else -> SearchFragment()
    }
}
