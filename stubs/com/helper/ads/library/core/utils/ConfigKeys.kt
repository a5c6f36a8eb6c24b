// Stand-in for the ad-helper library's ConfigKeys: the remote-config keys that switch a screen's
// banner, native and interstitial ads on. Screens hand it on through their intent extras.
package com.helper.ads.library.core.utils

import android.os.Parcel
import android.os.Parcelable

class ConfigKeys(
    val bannerEnableKey: String?,
    val nativeEnableKey: String?,
    val interstitialEnableKey: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerEnableKey)
        dest.writeString(nativeEnableKey)
        dest.writeString(interstitialEnableKey)
    }

    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        override fun createFromParcel(source: Parcel) =
            ConfigKeys(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ConfigKeys>(size)
    }
}
