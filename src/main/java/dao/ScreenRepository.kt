/*
 * Passes calls straight through to ScreenDao and DefaultDao. Background paths are wrapped in a
 * DefaultObject that holds only the path, so removal matches the stored row by that path.
 */
package dao

import androidx.lifecycle.LiveData
import com.gitlab.dorrario.objects.DefaultObject
import com.gitlab.dorrario.objects.RoomObject

/**
 * The writes block on the database; ScreenViewModel calls them on Dispatchers.IO.
 */
class ScreenRepository(private val screenDao: ScreenDao, private val defaultDao: DefaultDao) {

    fun getRoomObjects(): LiveData<List<RoomObject>> = screenDao.getRoomObjects()

    fun addRoomObject(roomObject: RoomObject) = screenDao.addRoomObject(roomObject)

    fun saveBackgroundPath(backgroundPath: String) = defaultDao.insert(DefaultObject(backgroundPath))

    fun removeBackgroundPath(backgroundPath: String) = defaultDao.delete(DefaultObject(backgroundPath))

    /**
     * isFullyCustom lands in the type column, and phoneNumber selects the row by telNo.
     */
    fun updateBackground(newBackground: String, phoneNumber: String, isFullyCustom: Boolean) =
        screenDao.updateBackground(newBackground, phoneNumber, isFullyCustom)
}
