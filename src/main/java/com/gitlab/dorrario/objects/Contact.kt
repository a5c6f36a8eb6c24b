/*
 * Contact data carried between call screens in navigation arguments, written to and read from a
 * Parcel field by field.
 */
package com.gitlab.dorrario.objects

import android.os.Parcel
import android.os.Parcelable

/**
 * A device contact as the call screen shows it; photo is a content URI string or null.
 */
data class Contact(
    val name: String?,
    val phoneNumber: String,
    val photo: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phoneNumber)
        dest.writeString(photo)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        /**
         * A null phone number read back becomes an empty string.
         */
        override fun createFromParcel(source: Parcel) =
            Contact(source.readString(), source.readString().orEmpty(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<Contact>(size)
    }
}
