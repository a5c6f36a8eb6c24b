/*
 * Keeps the chosen option index for each part and the part whose tab is open. Every change redraws
 * the tabs, the options and the preview through showPart. The tab row is built once, one image per
 * part in enum order, and showPart relies on that order. Save asks for a name in a dialog, stores
 * the emoji and opens EmojiAssignFragment with it.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.IdRes
import app.resources.LayoutIds
import app.resources.StringIds
import com.dorrozo.wallpapers.musicringtonesforandroid.R
import com.example.emojimaker.adapters.ItemAdapter
import com.example.emojimaker.data.EmojiPart
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.objects.EmojiObject
import com.example.emojimaker.data.showEmoji

/** Builds an emoji part by part; Save names it, stores it and opens the packets for it. */
class EmojiCreateFragment : Fragment(LayoutIds.fragment_emoji_create) {
    /**
     * One index per part, all 0 at the start. That means the first option for face, eyes, brows
     * and mouth, and no hand or tears.
     */
    private val parts = MutableList(EmojiPart.values().size) { 0 }
    /**
     * The part whose options are currently listed.
     */
    private var part = EmojiPart.FACE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<LinearLayout>(R.id.emoji_part_tabs)!!
        EmojiPart.values().forEach { tabPart ->
            val tab = ImageView(requireContext())
            tab.setOnClickListener {
                part = tabPart
                showPart(view)
            }
            // Width 0 with weight 1 gives each tab an equal share of the row.
            tabs.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        view.findViewById<RecyclerView>(IdRes.option_recyclerview)!!.layoutManager =
            GridLayoutManager(requireContext(), 4)
        view.findViewById<View>(IdRes.save_emoji_btn)!!.setOnClickListener { askName() }
        // Draws the tabs, options and emoji for the first time.
        showPart(view)
    }

    /** Marks the chosen part's tab, lists its options and draws the emoji as chosen so far. */
    private fun showPart(view: View) {
        val tabs = view.findViewById<LinearLayout>(R.id.emoji_part_tabs)!!
        EmojiPart.values().forEach {
            (tabs.getChildAt(it.ordinal) as ImageView).setImageResource(if (it == part) it.selectedIcon else it.icon)
        }
        // A new adapter on every call rebinds all options, so the selection mark moves.
        view.findViewById<RecyclerView>(IdRes.option_recyclerview)!!.adapter =
            ItemAdapter(part.options, R.layout.emoji_option_item, { item, option, index ->
                (item as ImageView).setImageResource(if (option == 0) DrawableIds.emoji_ic_round_close else option)
                item.isSelected = index == parts[part.ordinal]
            }) { _, index ->
                parts[part.ordinal] = index
                showPart(view)
            }
        // Redraws every layer, not just the changed part.
        view.showEmoji(parts)
    }

    private fun askName() {
        // show() comes first because the dialog's views exist only once it is shown.
        val dialog = AlertDialog.Builder(requireContext()).setView(LayoutIds.fragment_emoji_name_dialog).show()
        dialog.findViewById<View>(IdRes.done_btn)!!.setOnClickListener {
            val name = dialog.findViewById<EditText>(IdRes.edit_name_field)!!.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), StringIds.check_emoji_name, Toast.LENGTH_SHORT).show()
                // Returning without dismissing keeps the dialog open for another name.
                return@setOnClickListener
            }
            dialog.dismiss()
            // toList copies the indices, so later edits to parts leave this emoji unchanged.
            val emoji = EmojiObject(name, parts.toList())
            // Stored before navigating, so the emoji is kept even if it never goes into a packet.
            EmojiStorage(requireContext()).addEmoji(emoji)
            findNavController().navigate(EmojiCreateFragmentDirections.actionToEmojiAssignFragment(emoji))
        }
    }
}
