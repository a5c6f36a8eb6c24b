/*
 * Declares the default_table writes; DefaultDao_Impl implements them by hand.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gitlab.dorrario.objects.DefaultObject

@Dao
interface DefaultDao {

    /**
     * Inserting an object whose key already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(defaultObject: DefaultObject)

    @Delete
    fun delete(defaultObject: DefaultObject)

    @Query("DELETE FROM default_table")
    fun deleteAll()
}
