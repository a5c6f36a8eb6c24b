/*
 * On Create, checks the name, stores an empty packet under a random identifier and leaves the
 * screen. Cancel leaves without storing anything. Storage is the only hand-off: nothing is passed
 * back to the previous screen.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.resources.IdRes
import app.resources.LayoutIds
import app.resources.StringIds
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.objects.StickerPacket
import java.util.UUID

/** A new, empty packet: its name (required) and author; Create stores it, both buttons return. */
class CreatePacketFragment : Fragment(LayoutIds.fragment_create_packet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(IdRes.create_packet_btn)!!.setOnClickListener {
            // Trimmed, so a name made only of spaces counts as empty.
            val name = view.findViewById<EditText>(IdRes.package_name_input)!!.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), StringIds.title_validation_error, Toast.LENGTH_SHORT).show()
                // Returning here keeps the screen open for another try.
                return@setOnClickListener
            }
            // The author may be empty.
            val author = view.findViewById<EditText>(IdRes.package_name_author)!!.text.toString().trim()
            // A fresh random identifier, so savePacket finds no stored match and appends the
            // packet.
            EmojiStorage(requireContext()).savePacket(StickerPacket(UUID.randomUUID().toString(), name, author, emptyList()))
            findNavController().popBackStack()
        }
        view.findViewById<View>(IdRes.cancel_create_packet_btn)!!.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
