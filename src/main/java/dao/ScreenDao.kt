/*
 * Declares screen_table access: a live list of all rows, replacing inserts, a background update
 * matched by telNo, and a full clear.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gitlab.dorrario.objects.RoomObject

@Dao
interface ScreenDao {

    @Query("SELECT * FROM screen_table")
    fun getRoomObjects(): LiveData<List<RoomObject>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRoomObject(roomObject: RoomObject)

    /**
     * A telNo with no row updates nothing and does not insert one.
     */
    @Query("UPDATE screen_table SET background = :background, type = :type WHERE telNo = :telNo")
    fun updateBackground(background: String, telNo: String, type: Boolean)

    @Query("DELETE FROM screen_table")
    fun deleteAll()
}
