/*
 * Lists each emoji part with everything needed to show it and choose it, and draws a whole emoji
 * from per-part option indices. A made emoji stores those indices by ordinal, so the entries here,
 * and the order within each options list, must stay fixed or stored emojis draw differently.
 * showEmoji walks every part once and sets that part's layer image from the chosen option.
 */
package com.example.emojimaker.data

import android.view.View
import android.widget.ImageView
import app.resources.DrawableIds
import app.resources.IdRes
import com.dorrozo.wallpapers.musicringtonesforandroid.R

/**
 * The parts an emoji is built from, in the order of [com.example.emojimaker.data.objects.EmojiObject.parts]:
 * the layer of emoji_view that draws the part, its tab icons and its options (0: the part left out).
 */
enum class EmojiPart(val layer: Int, val icon: Int, val selectedIcon: Int, val options: List<Int>) {
    /**
     * FACE has no 0 option, so a face is always drawn.
     */
    FACE(IdRes.base_emoji_img, DrawableIds.ic_face_emojimkr, DrawableIds.ic_selectedface_emojimkr,
        listOf(R.drawable.emojimkr_face_1, R.drawable.emojimkr_face_2, R.drawable.emojimkr_face_3)),
    EYES(R.id.eyes_emoji_img, DrawableIds.ic_eye_emojimkr, DrawableIds.ic_selectedeyes_emojimkr,
        listOf(R.drawable.emojimkr_eyes_1, R.drawable.emojimkr_eyes_2, R.drawable.emojimkr_eyes_3)),
    EYEBROWS(R.id.eyebrows_emoji_img, DrawableIds.ic_eyebrown_emojimkr, DrawableIds.ic_selectedeyebrown_emojimkr,
        listOf(R.drawable.emojimkr_brows_1, R.drawable.emojimkr_brows_2, R.drawable.emojimkr_brows_3)),
    MOUTH(R.id.mouth_emoji_img, DrawableIds.ic_mounth_emojimkr, DrawableIds.ic_selectedmouth_emojimkr,
        listOf(DrawableIds.ic_mouth1_emojimkr, R.drawable.emojimkr_mouth_2, R.drawable.emojimkr_mouth_3)),
    /**
     * Option 0 sets resource 0, which clears the layer and leaves the hand out.
     */
    HAND(R.id.hand_emoji_img, DrawableIds.ic_hand_emojimkr, DrawableIds.ic_selectedhand_emojimkr,
        listOf(0, R.drawable.emojimkr_hand_1, R.drawable.emojimkr_hand_2)),
    TEARS(R.id.tears_emoji_img, DrawableIds.ic_water_emojimkr, DrawableIds.ic_selectedwater_emojimkr,
        listOf(0, R.drawable.emojimkr_tears_1, R.drawable.emojimkr_tears_2)),
}

/** Draws the emoji of the chosen [parts] into this emoji_view. */
fun View.showEmoji(parts: List<Int>) {
    // parts needs one in-range entry per part, or the lookup throws. For example, [1,0,2,0,0,1]
    // draws face 2, eyes 1, brows 3, mouth 1, no hand and tears 1.
    EmojiPart.values().forEach { part ->
        findViewById<ImageView>(part.layer)!!.setImageResource(part.options[parts[part.ordinal]])
    }
}
