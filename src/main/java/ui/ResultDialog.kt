/*
 * Shows a one-button dialog whose message depends on an integer mode kept in its arguments. show()
 * is the only place the mode is written. Arguments survive recreation, so a restored dialog shows
 * the same message.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.callscreen.res.LayoutIds
import app.callscreen.res.StringIds
import app.callscreen.res.ViewIds

/**
 * The call screen's result dialog; mode 1 tells that every call screen was removed, any other
 * mode that a call screen was applied. Continue closes it.
 */
class ResultDialog : DialogFragment(LayoutIds.fragment_custom_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An absent mode reads as 0, which shows the applied message.
        val mode = requireArguments().getInt(MODE)
        view.findViewById<TextView>(ViewIds.text_temp)!!.setText(
            if (mode == 1) StringIds.callscreen_u_r_call_screen_all_removed else StringIds.callscreen_u_r_call_screen_applied
        )
        view.findViewById<View>(ViewIds.continue_btn)!!.setOnClickListener { dismiss() }
    }

    companion object {
        private const val MODE = "mode"
        /**
         * Public so callers can find the shown dialog through findFragmentByTag.
         */
        const val TAG = "callscreen_result"

        fun show(fragmentManager: FragmentManager, mode: Int) =
            ResultDialog().apply { arguments = bundleOf(MODE to mode) }.show(fragmentManager, TAG)
    }
}
