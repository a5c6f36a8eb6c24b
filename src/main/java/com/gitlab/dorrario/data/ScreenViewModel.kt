/*
 * Exposes the stored RoomObject list to the UI as LiveData and forwards writes to a
 * ScreenRepository, which it builds from both DAOs of the shared database. Each write is launched
 * in viewModelScope on the IO dispatcher, so the call returns at once, and the work belongs to the
 * view model's scope.
 */
package com.gitlab.dorrario.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gitlab.dorrario.objects.RoomObject
import dao.ScreenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ScreenRepository
    val roomObjects : LiveData<List<RoomObject>>

    init {
        val dao = ScreenDatabase.getDatabase(application).screenDao()
        val defaultDao = ScreenDatabase.getDatabase(application).defaultDao()
        repository = ScreenRepository(dao, defaultDao)
        // This is assigned once at construction, so every observer of this view model shares the
        // same LiveData instance.
        roomObjects = repository.getRoomObjects()
    }

    fun addRoomObject(roomObject: RoomObject) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addRoomObject(roomObject)
        }
    }

    fun saveBackgroundPath(backgroundPath : String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveBackgroundPath(backgroundPath)
        }
    }

    fun removeBackgroundPath(backgroundPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeBackgroundPath(backgroundPath)
        }
    }

    /**
     * All three values are passed to the repository unchanged, and the repository decides what
     * isFullyCustom changes.
     */
    fun updateBackground(
        newBackground: String,
        phoneNumber: String,
        isFullyCustom: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateBackground(newBackground, phoneNumber, isFullyCustom)
        }
    }

}
