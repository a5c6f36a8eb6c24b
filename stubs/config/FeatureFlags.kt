// Stand-in for the ad-helper library's second access to the feature flags; same store as core.FeatureFlags.
package config

object FeatureFlags {
    val instance: FeatureFlags get() = this

    fun isEnabled(key: String): Boolean = core.FeatureFlags.getBoolean(key)
}
