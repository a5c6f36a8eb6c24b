// Stand-in for the ad SDK's ad manager type, native ad formats and fullscreen ad events, as the app
// shell uses them. No ad is ever shown, so no fullscreen event fires.
package ads

open class AdManager

class NativeAd {
    enum class AdFormat { NATIVE_BANNER_LARGE }
}

object FullscreenAdEvents {
    private var onItemShowed: (() -> Unit)? = null

    fun setOnItemShowedListener(listener: () -> Unit) {
        onItemShowed = listener
    }
}
