package com.gitlab.dorrario.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The background assigned to one phone number; type is true for a video background.
 */
@Entity(tableName = "screen_table")
data class RoomObject(
    @PrimaryKey val telNo: String,
    val background: String,
    val type: Boolean,
)
