// Stand-in for the ad-helper library's binder of large native ads.
package nativebinders

import nativead.NativeAdBinder

class LargeNativeAdBinder : NativeAdBinder()
