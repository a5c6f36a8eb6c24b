/*
 * Ringing-call screen. It reads the number from the current call and, when READ_CONTACTS is
 * granted, looks the caller up on an IO thread. The background comes from the observed
 * screen_table rows, falling back to a bundled drawable. Answering passes number, background,
 * contact and video flag on to the in-call screen; declining only rejects the call.
 */
package com.gitlab.dorrario.fragments.calling

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.PhoneLookup
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.callscreen.res.DrawableIds
import app.callscreen.res.LayoutIds
import app.callscreen.res.ViewIds
import call.CallManager
import com.bumptech.glide.Glide
import com.gitlab.dorrario.data.ScreenViewModel
import com.gitlab.dorrario.objects.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.CallBaseFragmentArgs

/**
 * The ringing call: the caller with the background saved for the number (or the default one),
 * answer and decline.
 */
class CallingFragment : Fragment(LayoutIds.fragment_calling) {

    /**
     * Null until the contact lookup finishes, and stays null when there is no match or no
     * permission.
     */
    private var contact: Contact? = null
    private lateinit var background: String
    private var type = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handle's scheme-specific part is the bare number, e.g. tel:5551234 gives 5551234; it
        // is empty when there is no current call or handle.
        val number = CallManager.currentCall().value?.details?.handle?.schemeSpecificPart.orEmpty()
        val image = view.findViewById<ImageView>(ViewIds.imageview_calling_screen)!!
        val video = view.findViewById<VideoView>(ViewIds.video_view_calling_screen)!!
        val name = view.findViewById<TextView>(ViewIds.caller_name)!!
        val photo = view.findViewById<ImageView>(ViewIds.caller_image)!!
        view.findViewById<TextView>(ViewIds.calling_tel_no)!!.text = number
        // Cleared so no name shows until the lookup fills it in.
        name.text = null
        background = resourceUri(requireContext(), "drawable", "callscreen_call_screen_1")

        val resolver = requireContext().contentResolver
        val canRead = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        // Tied to the view's lifecycle, so the lookup is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            contact = if (canRead) withContext(Dispatchers.IO) { lookUp(resolver, number) } else null
            name.text = contact?.name
            Glide.with(photo).load(contact?.photo ?: DrawableIds.callscreen_ic_profile_photo).into(photo)
        }

        // Runs on every change of the rows; when no row matches the number, the last chosen
        // background stays, at first the default set above.
        ViewModelProvider(this)[ScreenViewModel::class.java].roomObjects.observe(viewLifecycleOwner) { rows ->
            rows.find { PhoneNumberUtils.compare(it.telNo, number) }?.let {
                background = it.background
                type = it.type
            }
            showBackground(image, video, background, type)
        }

        // contact may still be null if the lookup has not finished when the call is answered.
        view.findViewById<View>(ViewIds.accept_call)!!.setOnClickListener {
            CallManager.answer()
            findNavController().navigate(
                ViewIds.action_CallingFragment_to_CallBaseFragment,
                CallBaseFragmentArgs(number, background, contact, type).toBundle()
            )
        }
        view.findViewById<View>(ViewIds.decline_call)!!.setOnClickListener { CallManager.reject() }
    }

    private fun lookUp(resolver: ContentResolver, number: String): Contact? {
        if (number.isEmpty()) return null
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        // Only the first matching row is used; a null cursor or no rows gives null.
        return resolver.query(uri, arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI), null, null, null)?.use {
            if (it.moveToFirst()) Contact(it.getString(0), number, it.getString(1)) else null
        }
    }
}
