package com.library.wallpaper.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A favourite wallpaper: one row of table "fav". */
@Entity(tableName = "fav")
data class EFavorite(@PrimaryKey val id: Long, val imageUrl: String)
