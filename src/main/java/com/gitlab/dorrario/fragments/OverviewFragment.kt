/*
 * Shows one background as a call would, using the background URI and video flag from the
 * arguments. On apply it moves on to the contact picker with the same two values.
 */
package com.gitlab.dorrario.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.callscreen.res.LayoutIds
import app.callscreen.res.ViewIds
import com.gitlab.dorrario.fragments.calling.showBackground
import navargs.ContactFragmentArgs

/**
 * A background under the calling layout, as a call would show it; apply goes on to choose the
 * contacts that get it.
 */
class OverviewFragment : Fragment(LayoutIds.fragment_overview) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing background becomes an empty string; a missing type reads as false, so the
        // image view is used.
        val background = requireArguments().getString("background").orEmpty()
        val type = requireArguments().getBoolean("type")
        showBackground(
            view.findViewById<ImageView>(ViewIds.imageview_calling_screen)!!,
            view.findViewById<VideoView>(ViewIds.video_view_calling_screen)!!, background, type
        )
        view.findViewById<View>(ViewIds.back_button)!!.setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(ViewIds.apply_button)!!.setOnClickListener {
            // The contact picker receives the same type and background shown here, with
            // customScreen set to false.
            findNavController().navigate(
                ViewIds.action_overviewFragment_to_contactFragment,
                ContactFragmentArgs(type, background, customScreen = false).toBundle()
            )
        }
    }
}
