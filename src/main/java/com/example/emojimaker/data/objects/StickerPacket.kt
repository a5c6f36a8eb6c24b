/*
 * Carries a packet and its emojis between screens as a Parcelable. It writes identifier, name,
 * author and then the emoji list, and reads them back in that order. Equality covers all four
 * fields, while EmojiStorage matches packets by identifier alone.
 */
package com.example.emojimaker.data.objects

import android.os.Parcel
import android.os.Parcelable

/** A named packet of emojis; [identifier] tells packets with the same name apart. */
data class StickerPacket(
    val identifier: String,
    val name: String,
    val author: String,
    val emojis: List<EmojiObject>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(author)
        // Read back with EmojiObject.CREATOR, so each emoji goes through its own parcel code.
        dest.writeTypedList(emojis)
    }

    companion object CREATOR : Parcelable.Creator<StickerPacket> {
        override fun createFromParcel(source: Parcel) = StickerPacket(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.createTypedArrayList(EmojiObject.CREATOR)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerPacket>(size)
    }
}
