/*
 * Shows a bottom sheet of five sound actions and forwards the chosen row to a SoundActionListener.
 * show() is the only place the listener is set, so the sheet has to be created through it. Each
 * click calls the listener if there is one and then dismisses, so a sheet rebuilt by the system
 * just closes when tapped.
 */
package ringtone.ui

import app.ringtone.databinding.OptionDialogBinding
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The options sheet of a sound. Each row runs its action on the listener, then dismisses.
 */
class SoundOptionsSheet : BottomSheetDialogFragment() {
    /**
     * Set only by show(), like PermissionDialog's listener; a recreated sheet has none.
     */
    private var listener: SoundActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OptionDialogBinding.inflate(inflater, container, false)
        binding.setAsRingtone.setOnClickListener { listener?.setAsRingtone(); dismiss() }
        // The row bound as setAsSms calls setAsNotification.
        binding.setAsSms.setOnClickListener { listener?.setAsNotification(); dismiss() }
        binding.setAsAlarm.setOnClickListener { listener?.setAsAlarm(); dismiss() }
        binding.setAsContact.setOnClickListener { listener?.setAsContact(); dismiss() }
        binding.shareBtn.setOnClickListener { listener?.share(); dismiss() }
        return binding.root
    }

    companion object {
        fun show(activity: FragmentActivity, listener: SoundActionListener) {
            val sheet = SoundOptionsSheet()
            sheet.listener = listener
            // With a null tag, the sheet cannot be found again later through findFragmentByTag.
            sheet.show(activity.supportFragmentManager, null)
        }
    }
}
