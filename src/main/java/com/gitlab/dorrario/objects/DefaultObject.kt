package com.gitlab.dorrario.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A background the user saved for later use, kept by its path.
 */
@Entity(tableName = "default_table")
data class DefaultObject(@PrimaryKey val backgroundPath: String)
