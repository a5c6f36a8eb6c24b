/*
 * Room DAO for the ringtone_favorites table: an observed list of all rows, an insert that
 * overwrites on conflict, and a delete.
 */
package app.ringtone.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.ringtonemodule.data.Sound

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM ringtone_favorites")
    fun getFavorites(): LiveData<List<Sound>>

    /**
     * REPLACE turns a conflicting insert, such as a Sound whose key is already stored, into an
     * overwrite of that row instead of an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sound: Sound)

    @Delete
    fun delete(sound: Sound)
}
