// Stand-in for the ad-helper library's native ad binders (which views show a native ad).
package nativead

import ads.NativeAd

open class NativeAdBinder {
    companion object {
        @JvmStatic
        fun from(format: NativeAd.AdFormat): NativeAdBinder = NativeAdBinder()
    }
}
