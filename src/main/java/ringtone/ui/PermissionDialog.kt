/*
 * Shows a full-screen translucent dialog with an OK button and a close button. The companion show
 * method creates it, attaches the caller's listener and shows it. Only OK reaches the listener,
 * always with true; close just dismisses.
 */
package ringtone.ui

import app.ringtone.databinding.RingtonePermissionDialogBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PermissionDialog : DialogFragment() {
    private var binding: RingtonePermissionDialogBinding? = null
    /**
     * Non-null view of binding, which throws until onCreateView has inflated the layout.
     */
    private val getBinding: RingtonePermissionDialogBinding
        get() = binding!!

    private var listener: PermissionResultListener? = null

    override fun getTheme(): Int = android.R.style.Theme_Translucent_NoTitleBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RingtonePermissionDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.ringtoneOkBtn.setOnClickListener {
            // The listener is null if the dialog was created some other way than show, and then
            // the tap only dismisses.
            listener?.onPermissionResult(true)
            dismiss()
        }
        getBinding.ringtoneBtnClose.setOnClickListener {
            dismiss()
        }

    }

    companion object {
        fun show(activity: FragmentActivity, listenerPerm: PermissionResultListener){
            val dialog = PermissionDialog()
            dialog.listener = listenerPerm
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
