/*
 * Builds the actions that leave the home screen. One goes to the emoji create screen with no
 * arguments. The other goes to the emoji assign screen with an optional EmojiObject. The second
 * stores the emoji under the same "emoji" key that EmojiCreateFragmentDirections uses, so the
 * assign screen finds its argument in the same place whichever screen it was reached from. A null
 * emoji is stored as null and hashes to 0.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.IdRes
import com.example.emojimaker.data.objects.EmojiObject
import java.io.Serializable

abstract class HomeFragmentDirections {

    companion object {
        /**
         * No arguments are passed, so a shared ActionOnlyNavDirections wrapping only the action id
         * is enough.
         */
        fun actionToEmojiCreateFragment(): NavDirections {
            return ActionOnlyNavDirections(IdRes.action_FirstFragment_to_emojiCreateFragment)
        }

        fun actionToEmojiAssignFragment(emoji: EmojiObject?): NavDirections {
            return ActionHomeFragmentToEmojiAssignFragment(emoji)
        }

    }

    class ActionHomeFragmentToEmojiAssignFragment(val emoji: EmojiObject?) :
        NavDirections {
        override val actionId = IdRes.action_HomeFragment_to_emojiAssignFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Only the EmojiObject class decides the branch. If it implements neither
                // interface, reading arguments throws an UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    bundle.putParcelable("emoji", this.emoji)
                } else if (Serializable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    // The nullable cast lets a null emoji through without an exception.
                    bundle.putSerializable("emoji", this.emoji as Serializable?)
                } else {
                    throw UnsupportedOperationException(EmojiObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToEmojiAssignFragment) return false
            if (emoji != other.emoji) return false
            return true
        }

        override fun hashCode(): Int {
            return emoji?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionHomeFragmentToEmojiAssignFragment(emoji=$emoji)"
        }
    }
}
