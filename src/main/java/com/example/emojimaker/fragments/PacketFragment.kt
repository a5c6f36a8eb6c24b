/*
 * Shows one sticker packet. The packet handed in as the "stickerPacket" argument is swapped for
 * the stored packet with the same identifier. Its name and author fill two texts, and its emojis
 * fill a four-column grid; an empty-state layout is shown instead when it has none.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdRes
import app.resources.LayoutIds
import com.example.emojimaker.adapters.ItemAdapter
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.objects.StickerPacket
import com.example.emojimaker.data.showEmoji

/** One packet as stored: its name, author and emojis; "add" goes on to make another emoji. */
class PacketFragment : Fragment(LayoutIds.fragment_packet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The stored packet, as emojis may have been added to it since it was handed on.
        val given = BundleCompat.getParcelable(requireArguments(), "stickerPacket", StickerPacket::class.java)!!
        // Falls back to the handed-in copy when storage holds no packet with that identifier, so
        // the screen still opens with whatever the argument carried.
        val packet = EmojiStorage(requireContext()).packets.firstOrNull { it.identifier == given.identifier } ?: given
        view.findViewById<TextView>(IdRes.pack_name_text)!!.text = packet.name
        view.findViewById<TextView>(IdRes.author_name_text)!!.text = packet.author
        view.findViewById<View>(IdRes.empty_packet_layout)!!.isVisible = packet.emojis.isEmpty()
        view.findViewById<RecyclerView>(IdRes.sticker_item_recycler)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // Each grid cell draws its emoji from the emoji's parts; the adapter's third callback
            // argument is not used here.
            adapter = ItemAdapter(packet.emojis, LayoutIds.fragment_emoji_item, { item, emoji, _ -> item.showEmoji(emoji.parts) })
        }
        view.findViewById<View>(IdRes.add_pre_new_item)!!.setOnClickListener {
            findNavController().navigate(PacketFragmentDirections.actionToEmojiCreateFragment())
        }
    }
}
