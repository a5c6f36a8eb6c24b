// Stand-in for the ad-helper library's personalised-ads choice, kept in shared preferences
// (null until the user chooses).
package prefs

import android.content.Context

class PersonalizedAdsPrefs(context: Context) {
    private val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun isAllowed(): Boolean? = if (prefs.contains(KEY)) prefs.getBoolean(KEY, false) else null

    companion object {
        private const val NAME = "personalized_ads"
        private const val KEY = "allowed"

        @JvmStatic
        fun setAllowed(context: Context, allowed: Boolean) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY, allowed).apply()
        }
    }
}
