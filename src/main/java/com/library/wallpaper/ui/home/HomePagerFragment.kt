/*
 * Shows a tabbed pager whose tabs are titled by a TabLayoutMediator. The last selected position
 * lives in the back stack entry's SavedStateHandle under "last_tab_position". TabSelectionListener
 * writes it on each real change, and onViewCreated reads it to restore the page. Adapter, mediator
 * and listener are attached in onViewCreated and released in onDestroyView, so the view can be
 * rebuilt when the user returns to this destination.
 */
package com.library.wallpaper.ui.home

import adapters.HomePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.HomePagerBinding
import app.di.BaseHiltFragment as BaseFragment
import app.resources2.StringIds
import androidx.core.view.descendants

class HomePagerFragment : BaseFragment() {

    private lateinit var binding: HomePagerBinding
    /**
     * Set in onViewCreated; onDestroyView relies on it already being initialized.
     */
    private lateinit var tabMediator: TabLayoutMediator

    private val adapter by lazy { HomePagerAdapter(this) }
    private val tabListener by lazy { TabSelectionListener(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomePagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.homeTab.removeOnTabSelectedListener(tabListener)
        tabMediator.detach()
        binding.homePager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.homePager.adapter = adapter
        // With the pager's own state saving off, the page shown on return comes only from the
        // stored tab position.
        binding.homePager.isSaveEnabled = false

        binding.backButton.setOnClickListener(::onBackClicked)

        tabMediator = TabLayoutMediator(binding.homeTab, binding.homePager, ::configureTab)
        // Attaching first fills the tabs, so the tabCount check below sees the real count.
        tabMediator.attach()

        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val lastTabPosition = savedStateHandle?.get<Int>("last_tab_position")
        // A stale position is ignored, for example 3 when there are three tabs; false skips the
        // scroll animation.
        if (lastTabPosition != null && lastTabPosition < binding.homeTab.tabCount) {
            binding.homePager.setCurrentItem(lastTabPosition, false)
        }

        // Added after the restore, so restoring the page does not trigger an interstitial.
        binding.homeTab.addOnTabSelectedListener(tabListener)
        binding.homeTab.descendants.filterIsInstance<TextView>().forEach { textView ->
            textView.setSingleLine(true)
        }
    }

    private fun onBackClicked(v: View) {
        // When there is nothing to pop, the hosting activity finishes instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions beyond the three titles get an empty label.
        tab.setText(
            listOf(
                StringIds.categories,
                StringIds.random,
                StringIds.favorites
            ).map { getString(it) }.getOrNull(position).orEmpty()
        )
    }

    companion object
}
