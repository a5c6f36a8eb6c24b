// Stand-in for the ad-helper library's start-up: it readies the library's preferences.
package startup

import android.content.Context
import com.helper.ads.library.core.utils.CoreSharedPreferences

object AppStartup {
    fun initialize(context: Context) = CoreSharedPreferences.tryInit(context)
}
