package com.example.ringtonemodule.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ringtone.data.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes the favorites stream from a repository built on the singleton database. Add and remove
 * return immediately and run the write on the IO dispatcher. The work belongs to viewModelScope,
 * so a write not yet finished is cancelled when the view model is cleared.
 */
class SoundViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = FavoritesRepository(RingtoneFavoriteDb.getDatabase(app).favoriteDao())
    val sounds = repository.favorites

    fun addFavorite(sound: Sound) {
        viewModelScope.launch(Dispatchers.IO){
            repository.addFavorite(sound)
        }
    }

    fun removeFavorite(sound: Sound) {
        viewModelScope.launch(Dispatchers.IO){
            repository.removeFavorite(sound)
        }
    }
}
