/*
 * Shows the call-screen home page, a three-tab pager with icons, plus a trash button that wipes
 * both database tables. The trash tap and each tab selection after the first go through
 * InterstitialUtils.showInterstitial first. The real action, clearing the tables or logging the
 * tab to Firebase Analytics, runs in its callback. The DAOs are fetched in onCreate, before the
 * view exists, and the binding exists only from onCreateView to onDestroyView.
 */
package com.gitlab.dorrario.fragments

import adapters.ScreenPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callscreen.R
import com.gitlab.dorrario.CallScreenMainActivity
import com.gitlab.dorrario.data.ScreenDatabase
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.InterstitialUtils
import dao.DefaultDao
import dao.ScreenDao
import databinding.FragmentHomeBinding
import com.helper.ads.library.core.utils.isAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.CallScreenTracker
import ui.ResultDialog

class CallScreenHomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Reading this outside the window between onCreateView and onDestroyView throws, because the
     * backing field is null there.
     */
    private val binding: FragmentHomeBinding get() = _binding!!
    private lateinit var defaultDao : DefaultDao
    private lateinit var screenDao : ScreenDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            defaultDao = ScreenDatabase.getDatabase(it).defaultDao()
            screenDao = ScreenDatabase.getDatabase(it).screenDao()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.trash.setOnClickListener {
            val activity = activity
            // A tap does nothing if the host activity is gone or is not a CallScreenMainActivity.
            // It also does nothing if configKeys is null, so in those cases no ad is shown and
            // nothing is cleared.
            if (!activity.isAlive() || activity !is CallScreenMainActivity) return@setOnClickListener
            val parentActivity = activity
            val keys = parentActivity.configKeys ?: return@setOnClickListener
            InterstitialUtils.showInterstitial(
                parentActivity, keys.interstitialEnableKey, "callscreen_trash_ic"
            ) {
                clearAll(parentActivity)
            }
        }

        // Titles and icons are matched by index, so both lists and the pager's pages must keep the
        // same order and length.
        val listOfTab = listOf(
            getString(R.string.callscreen_new_home), getString(R.string.callscreen_mix_home),
            getString(R.string.callscreen_top_home)
        )

        val listOfDrawable = listOf(
            R.drawable.callscreen_new_icon, R.drawable.callscreen_ic_hot,
            R.drawable.callscreen_ic_top
        )

        binding.pager.adapter = ScreenPagerAdapter(this, listOfTab)

        // This runs once per tab when the mediator attaches. Position 0 gets the new title and
        // icon, 1 gets the mix ones and 2 gets the top ones.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = listOfTab[position]

            context?.let {
                listOfDrawable[position]?.let {
                    tab.icon = ContextCompat.getDrawable(context!!, listOfDrawable[position])
                }
            }

        }.attach()

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
    }

    private fun clearAll(parentActivity: CallScreenMainActivity) {
        context?.let {
            CallScreenTracker().attach(it)
            // The deletes run on the activity's scope, not the fragment's, so they outlive this
            // fragment's view. The result dialog is shown right away, without waiting for the
            // deletes to finish.
            parentActivity.lifecycleScope.launch(Dispatchers.IO) {
                defaultDao.deleteAll()
                screenDao.deleteAll()
            }
            ResultDialog.show(parentFragmentManager, 1)
        }
    }

    private class TabSelectedListener(private val fragment: CallScreenHomeFragment) :
        TabLayout.OnTabSelectedListener {

        // The first selection callback is ignored
        private var skippedFirst = false

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (!skippedFirst) {
                skippedFirst = true
                return
            }

            val activity = fragment.activity
            if (!activity.isAlive() || activity !is CallScreenMainActivity) return
            val parentActivity = activity

            // Unlike the trash button, a null configKeys does not stop the flow here, and the null
            // key is simply passed on to showInterstitial.
            val keys = parentActivity.configKeys
            InterstitialUtils.showInterstitial(
                parentActivity, keys?.interstitialEnableKey, "call_screen_tab_click"
            ) {
                logTabSelected(parentActivity, tab)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        private fun logTabSelected(parentActivity: CallScreenMainActivity, tab: TabLayout.Tab?) {
            // The tab text is built into the event name itself. For example, a tab titled Top logs
            // call_screen_selected_tab{Top}, and a null tab logs call_screen_selected_tab{null}.
            FirebaseAnalytics.getInstance(parentActivity).logEvent(
                "call_screen_selected_tab{" + tab?.text + "}", null
            )
        }
    }
}
