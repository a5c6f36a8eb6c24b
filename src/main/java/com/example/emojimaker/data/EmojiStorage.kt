/*
 * Keeps all emojis and packets in one JSON file in filesDir. Gson reads the whole file on every
 * access, and every change rewrites the whole file. Nothing is cached, so each property read
 * parses the file again.
 */
package com.example.emojimaker.data

import android.content.Context
import com.example.emojimaker.data.objects.EmojiObject
import com.example.emojimaker.data.objects.StickerPacket
import com.google.gson.Gson
import java.io.File

/** The made emojis and the packets, kept as one JSON file among the app's files. */
class EmojiStorage(context: Context) {
    private val file = File(context.filesDir, "emoji_maker.json")
    private val gson = Gson()

    private class Stored(val emojis: List<EmojiObject>, val packets: List<StickerPacket>)

    /**
     * A missing file reads as two empty lists; the first write creates it.
     */
    private fun read() =
        if (file.exists()) gson.fromJson(file.readText(), Stored::class.java) else Stored(emptyList(), emptyList())

    /**
     * Replaces the file's whole content with the given state.
     */
    private fun write(stored: Stored) = file.writeText(gson.toJson(stored))

    val emojis: List<EmojiObject> get() = read().emojis

    val packets: List<StickerPacket> get() = read().packets

    /**
     * Appends without checking for an equal emoji, so the same emoji can be stored twice.
     */
    fun addEmoji(emoji: EmojiObject) = read().let { write(Stored(it.emojis + emoji, it.packets)) }

    /** Stores [packet] in place of the stored one with its identifier, else after the others. */
    fun savePacket(packet: StickerPacket) = read().let { stored ->
        val packets = stored.packets.toMutableList()
        // For example, saving packet b to the stored list a, b, c replaces the middle entry, and
        // saving d gives a, b, c, d.
        val index = packets.indexOfFirst { it.identifier == packet.identifier }
        if (index < 0) packets.add(packet) else packets[index] = packet
        write(Stored(stored.emojis, packets))
    }
}
