/*
 * Carries one made emoji between screens as a Parcelable, so writeToParcel and CREATOR must handle
 * the fields in the same order. As a data class, two emojis are equal when their name and parts
 * match, and EmojiAssignFragment's membership check relies on that.
 */
package com.example.emojimaker.data.objects

import android.os.Parcel
import android.os.Parcelable

/**
 * One made emoji: its name and, per part of [com.example.emojimaker.data.EmojiPart] in that
 * order, the index of the chosen option.
 */
data class EmojiObject(val name: String, val parts: List<Int>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name comes first and then the parts, the order createFromParcel reads them in.
        dest.writeString(name)
        dest.writeIntArray(parts.toIntArray())
    }

    companion object CREATOR : Parcelable.Creator<EmojiObject> {
        /**
         * !! throws if the parcel holds no name or no array.
         */
        override fun createFromParcel(source: Parcel) =
            EmojiObject(source.readString()!!, source.createIntArray()!!.toList())

        override fun newArray(size: Int) = arrayOfNulls<EmojiObject>(size)
    }
}
