/*
 * getAll keeps emitting the whole table; insert and delete suspend until their write has finished.
 */
package dao

import com.library.wallpaper.data.local.EFavorite
import kotlinx.coroutines.flow.Flow

/** The favourite wallpapers (table "fav"); FavoriteDao_Impl is its hand-written Room code. */
interface FavoriteDao {
    fun getAll(): Flow<List<EFavorite>>

    suspend fun insert(favorite: EFavorite)

    suspend fun delete(favorite: EFavorite)
}
