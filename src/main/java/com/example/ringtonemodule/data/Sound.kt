package com.example.ringtonemodule.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep and SerializedName fix the JSON keys even if shrinking renames fields.
 */
@Keep
data class Sound(
    @SerializedName("name") var name: String,
    @SerializedName("category") val category: String,
    @SerializedName("soundUri") val soundUri: String // URI as String
)
