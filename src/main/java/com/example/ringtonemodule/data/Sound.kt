/*
 * Room row and Gson model for a favorite sound, keyed by its URI string. @Keep keeps the class and
 * its members from being shrunk or renamed.
 */
package com.example.ringtonemodule.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "ringtone_favorites")
data class Sound(
    @SerializedName("name") var name: String,
    @SerializedName("category") val category: String,
    @PrimaryKey @SerializedName("soundUri") val soundUri: String // URI as String
)
