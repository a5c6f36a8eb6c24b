/*
 * Provides the single argument-free action from the packet screen to the emoji create screen.
 */
package com.example.emojimaker.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.IdRes

abstract class PacketFragmentDirections {

    companion object {
        fun actionToEmojiCreateFragment() : NavDirections{
            return ActionOnlyNavDirections(IdRes.action_packetFragment_to_emojiCreateFragment)
        }
    }
}
