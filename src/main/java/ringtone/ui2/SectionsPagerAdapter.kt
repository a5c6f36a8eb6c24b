/*
 * Supplies exactly two pages to a ViewPager2, each a RingtoneFragment created with its page index,
 * 0 or 1.
 */
package ringtone.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ringtone.ui.RingtoneFragment

class SectionsPagerAdapter(fm: Fragment):
    FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return RingtoneFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 2
    }

}
