/*
 * Reads the stored emojis once per view and shows them in a three-column grid, with placeholder
 * text when there are none. Tapping an emoji opens EmojiAssignFragment with it. The library button
 * opens that screen with no emoji, and another button opens EmojiCreateFragment.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdRes
import app.resources.LayoutIds
import com.dorrozo.wallpapers.musicringtonesforandroid.R
import com.example.emojimaker.adapters.ItemAdapter
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.showEmoji

/** The stored emojis (a tap puts one into a packet), the way to create one and the packets. */
class HomeFragment : Fragment(LayoutIds.fragment_home_emoji) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once, so the grid reflects storage as of view creation.
        val emojis = EmojiStorage(requireContext()).emojis
        // alt_text appears only when the list is empty.
        view.findViewById<View>(IdRes.alt_text)!!.isVisible = emojis.isEmpty()
        view.findViewById<RecyclerView>(IdRes.emoji_icons)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // Each cell is drawn through showEmoji, so the cell layout must contain every part's
            // layer view.
            adapter = ItemAdapter(emojis, LayoutIds.emoji_listing_item, { item, emoji, _ ->
                item.showEmoji(emoji.parts)
                item.findViewById<TextView>(R.id.emoji_name)!!.text = emoji.name
            }) { emoji, _ ->
                findNavController().navigate(HomeFragmentDirections.actionToEmojiAssignFragment(emoji))
            }
        }
        // The packets, with no emoji to add to them.
        view.findViewById<View>(IdRes.emoji_library_btn)!!.setOnClickListener {
            // null is the no-emoji case that EmojiAssignFragment checks for.
            findNavController().navigate(HomeFragmentDirections.actionToEmojiAssignFragment(null))
        }
        view.findViewById<View>(IdRes.create_emoji_btn)!!.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionToEmojiCreateFragment())
        }
    }
}
