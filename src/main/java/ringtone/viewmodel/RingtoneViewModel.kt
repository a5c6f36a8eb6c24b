/*
 * Loads the sound catalogue once on an IO coroutine, prefixes each file name with the base
 * address, and publishes the chosen category's sounds as LiveData. Selection and loading may
 * finish in either order. Selecting early posts an empty list, and the loader then runs the stored
 * selection again once the list is ready.
 */
package ringtone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrozo.wallpapers.musicringtonesforandroid.R
import com.example.ringtonemodule.data.Sound
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ringtone catalogue: the asset ringtones.json, whose soundUri values are file names under
 * the sound server's address (the string ringtone_sounds_base_url). Serves the sounds of the
 * selected category.
 */
class RingtoneViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Volatile so the IO loader and the selecting thread see each other's writes.
     */
    @Volatile
    private var all: List<Sound> = emptyList()

    @Volatile
    private var category: String? = null

    private val ringtoneSounds = MutableLiveData<List<Sound>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val base = app.getString(R.string.ringtone_sounds_base_url)
            val list: List<Sound> = app.assets.open("ringtones.json").reader().use {
                Gson().fromJson(it, object : TypeToken<List<Sound>>() {}.type)
            }
            all = list.map { it.copy(soundUri = base + it.soundUri) }
            // A category chosen while the list was loading is applied now.
            category?.let { selectCategory(it) }
        }
    }

    fun selectCategory(name: String) {
        category = name
        // postValue is used because this runs both from callers and from the IO loader.
        ringtoneSounds.postValue(all.filter { it.category == name })
    }

    fun getRingtoneSounds(): LiveData<List<Sound>> = ringtoneSounds
}
