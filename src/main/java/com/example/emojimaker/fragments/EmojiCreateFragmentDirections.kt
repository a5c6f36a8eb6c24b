/*
 * Builds the action from the emoji create screen to the emoji assign screen, carrying an optional
 * EmojiObject under the key "emoji". A null emoji is allowed throughout: it goes into the Bundle
 * as a null value, compares equal to another null, and hashes to 0. Arguments are rebuilt on every
 * read, and which branch is used depends only on the EmojiObject class.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.IdRes
import com.example.emojimaker.data.objects.EmojiObject
import java.io.Serializable

abstract class EmojiCreateFragmentDirections {

    companion object {
        fun actionToEmojiAssignFragment(emoji : EmojiObject?) : NavDirections{
            return ActionEmojiCreateFragmentToEmojiAssignFragment(emoji)
        }
    }

    class ActionEmojiCreateFragmentToEmojiAssignFragment(val emoji: EmojiObject?) :
        NavDirections {
        override val actionId = IdRes.action_emojiCreateFragment_to_emojiAssignFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    bundle.putParcelable("emoji", this.emoji)
                } else if (Serializable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    // The cast targets Serializable? so that a null emoji passes through instead
                    // of failing the cast.
                    bundle.putSerializable("emoji", this.emoji as Serializable?)
                } else {
                    throw UnsupportedOperationException(EmojiObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmojiCreateFragmentToEmojiAssignFragment) return false
            if (emoji != other.emoji) return false
            return true
        }

        override fun hashCode(): Int {
            // A null emoji gives 0, so two actions that both carry null are equal and share a
            // hash.
            return emoji?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionEmojiCreateFragmentToEmojiAssignFragment(emoji=$emoji)"
        }
    }
}
