// Stand-in for the ad-helper library's cold-start ad loaders (interstitial on the first session,
// app-open ad later). No ad network is reachable: loading ends at once, and dispatch, which would
// show the ad first, opens the next screen directly.
package loader

import android.content.Intent
import app.core.Payload
import app.util.DeferredCallbackHolder
import placement.AdPlacement

open class ColdStartLoader(placement: AdPlacement) : DeferredCallbackHolder() {
    init {
        started.set(true)
        notifyListener()
    }

    override fun dispatch(payload: Payload, name: String, type: Class<*>) {
        payload.activity.startActivity(Intent(payload.activity, type))
    }
}

class InterstitialLoader(placement: AdPlacement) : ColdStartLoader(placement)

class AppOpenLoader(placement: AdPlacement) : ColdStartLoader(placement)
