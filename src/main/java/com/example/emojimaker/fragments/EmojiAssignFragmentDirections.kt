/*
 * Builds the navigation actions that leave the emoji assign screen: one goes to the packet screen
 * carrying a StickerPacket, the other goes to the create-packet screen with no arguments. The
 * companion factories return either a plain ActionOnlyNavDirections or the nested action class.
 * The nested class builds a fresh Bundle under the key "stickerPacket" each time its arguments are
 * read. Its equality and hash depend only on the packet, so two actions holding equal packets are
 * interchangeable.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.IdRes
import com.example.emojimaker.data.objects.StickerPacket
import java.io.Serializable

abstract class EmojiAssignFragmentDirections  {

    companion object {
        fun actionToPacketFragment(stickerPacket: StickerPacket) : NavDirections{
            return ActionEmojiAssignFragmentToPacketFragment(stickerPacket)
        }

        fun actionToCreatePacketFragment() : NavDirections{
            return ActionOnlyNavDirections(IdRes.action_emojiAssignFragment_to_createPacketFragment)
        }
    }

    class ActionEmojiAssignFragmentToPacketFragment(val stickerPacket: StickerPacket) :
        NavDirections {
        override val actionId = IdRes.action_emojiAssignFragment_to_packetFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the class, not the instance, so the branch taken is the same for
                // every StickerPacket. If the class implements neither interface, reading
                // arguments throws instead of constructing the action failing.
                if (Parcelable::class.java.isAssignableFrom(StickerPacket::class.java)) {
                    bundle.putParcelable("stickerPacket", this.stickerPacket)
                } else if (Serializable::class.java.isAssignableFrom(StickerPacket::class.java)) {
                    // The cast is non-null because stickerPacket is a non-null property.
                    bundle.putSerializable("stickerPacket", this.stickerPacket as Serializable)
                } else {
                    throw UnsupportedOperationException(StickerPacket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmojiAssignFragmentToPacketFragment) return false
            if (stickerPacket != other.stickerPacket) return false
            return true
        }

        /**
         * This hashes the same single field that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int {
            return stickerPacket.hashCode()
        }

        override fun toString(): String {
            return "ActionEmojiAssignFragmentToPacketFragment(stickerPacket=$stickerPacket)"
        }
    }
}
