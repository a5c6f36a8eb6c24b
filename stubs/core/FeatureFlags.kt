// Stand-in for the ad-helper library's feature flags (remote config). Nothing remote is reachable:
// the flags are the defaults given to init.
package core

import android.content.Context

object FeatureFlags {
    private var values: Map<String, Any> = emptyMap()

    fun init(context: Context, defaults: Map<String, Any>) {
        values = defaults
    }

    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun get(key: String): Any? = values[key]
}
