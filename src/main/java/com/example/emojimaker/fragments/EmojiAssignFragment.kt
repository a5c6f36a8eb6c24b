/*
 * Lists the stored packets, optionally beneath the emoji passed in as the emoji argument. Tapping
 * a packet adds that emoji to it when missing, saves the result and opens the packet screen with
 * it. With no emoji, the packet opens as stored. A button leads to creating a new packet.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdRes
import app.resources.LayoutIds
import com.example.emojimaker.adapters.ItemAdapter
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.objects.EmojiObject
import com.example.emojimaker.data.showEmoji

/** The stored packets: a tap puts the emoji (if any) into that packet and opens it. */
class EmojiAssignFragment : Fragment(LayoutIds.fragment_emoji_assign) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when HomeFragment's library button opened this screen.
        val emoji = BundleCompat.getParcelable(requireArguments(), "emoji", EmojiObject::class.java)
        val createdEmoji = view.findViewById<View>(IdRes.created_emoji)!!
        // Hidden when there is no emoji to show.
        createdEmoji.isVisible = emoji != null
        emoji?.let { createdEmoji.showEmoji(it.parts) }
        // Packets are read once per view, so the list reflects storage as of view creation.
        val storage = EmojiStorage(requireContext())
        view.findViewById<RecyclerView>(IdRes.sticker_packet_recycler)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Each row shows a packet's name and author; the tap handler receives the packet
            // object from the list read above.
            adapter = ItemAdapter(storage.packets, LayoutIds.packet_recycler_item, { item, packet, _ ->
                item.findViewById<TextView>(IdRes.pack_name)!!.text = packet.name
                item.findViewById<TextView>(IdRes.author_name)!!.text = packet.author
            }) { packet, _ ->
                // A packet that already holds the emoji keeps it once.
                val opened = if (emoji == null || emoji in packet.emojis) packet
                else packet.copy(emojis = packet.emojis + emoji).also(storage::savePacket)
                // Passes the updated copy, so the next screen shows the added emoji without
                // reading storage again.
                findNavController().navigate(EmojiAssignFragmentDirections.actionToPacketFragment(opened))
            }
        }
        view.findViewById<View>(IdRes.create_new_packet)!!.setOnClickListener {
            findNavController().navigate(EmojiAssignFragmentDirections.actionToCreatePacketFragment())
        }
    }
}
