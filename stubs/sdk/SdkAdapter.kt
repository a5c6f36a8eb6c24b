// Stand-in for the ad SDK's signal collector, called by Unity's SCAR adapter.
package sdk

import android.content.Context
import ads.AdFormat

interface SdkAdapter {
    fun collectAll(context: Context, list: List<*>, callback: SdkCallback)
    fun collectWithFlag(context: Context, enabled: Boolean, callback: SdkCallback)
    fun collect(context: Context, id: String, format: AdFormat, callback: SdkCallback)
}
