package app.ringtone.data

import com.example.ringtonemodule.data.Sound

// A pass-through between this application and the favorites data source.
class FavoritesRepository(val ringtoneFavoritesDao : FavoriteDao) {
    /**
     * Read once when the repository is built; every access returns that same object.
     */
    val favorites = ringtoneFavoritesDao.getFavorites()

    suspend fun addFavorite(sound: Sound) {
        ringtoneFavoritesDao.insert(sound)
    }

    suspend fun removeFavorite(sound : Sound) {
        ringtoneFavoritesDao.delete(sound)
    }
}
