/*
 * Shows a confirmation dialog and reports a positive answer to a PermissionListener. show creates
 * the fragment, stores the listener on it and adds it through the activity's fragment manager.
 * onCreateView inflates the binding, onViewCreated wires the two buttons to it, and onStart styles
 * the window. Only the confirm button calls onResult(true); cancel closes the dialog without
 * calling the listener.
 */
package com.library.jalnetor.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.jalnetor.DrawableIds
import databinding.PermissionDialogBinding
import permission.PermissionListener

class PermissionDialog : DialogFragment() {
    companion object {
        fun show(activity: FragmentActivity, listenerPerm: PermissionListener) {
            val dialog = PermissionDialog().apply { listener = listenerPerm }
            // The tag is read before the fragment is added, so it is null and the fragment is
            // added without a tag.
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Null until show sets it; while null, confirm only dismisses.
     */
    private var listener: PermissionListener? = null
    private var binding: PermissionDialogBinding? = null

    fun getBinding(): PermissionDialogBinding {
        // Throws IllegalStateException if called before onCreateView assigns the binding.
        return checkNotNull(binding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PermissionDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onStart() {
        super.onStart()
        // Size the dialog to its content and dim the background
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
        dialog?.window?.setDimAmount(1f) // Full dim (completely obscure)

        // Set background drawable for the dialog
        context?.let {
            // Runs only while a context is attached; otherwise the black background set above
            // stays.
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.edge_light_bg
                )
            )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up button listeners
        getBinding().confirmButton.setOnClickListener { onConfirmClick() }
        getBinding().cancelButton.setOnClickListener { onCancelClick() }
    }

    private fun onConfirmClick() {
        // Handle the confirm button click
        listener?.onResult(true)
        dismiss()
    }

    private fun onCancelClick() {
        // Handle the cancel button click
        dismiss()
    }
}
