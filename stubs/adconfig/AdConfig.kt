// Stand-in for the ad-helper library's ad configuration; there is no ad network to configure.
package adconfig

class AdConfig private constructor() {
    fun configure(mode: Int, enabled: Boolean) = Unit

    companion object {
        private val instance = AdConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
