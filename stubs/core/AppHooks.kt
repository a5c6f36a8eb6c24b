// Stand-in for the ad-helper library's hooks that the application and the main activity implement,
// its purchase-consent texts, its ad revenue reporter and its privacy policy link.
package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import ads.NativeAd
import com.helper.ads.library.core.utils.AdsApplicationListener

interface AdHost {
    fun getInterstitial(): AdManager?
    fun loadNativeAd(activity: Activity, container: LinearLayout?, format: NativeAd.AdFormat, key: String?, onEvent: ((Boolean) -> Unit)?)
}

interface AppConfigProvider {
    fun purchaseConsentInfo(): PurchaseConsentInfo
}

/** The library hands the application the activity in front through [setActivity]. */
interface NativeAdCallbacks : AdsApplicationListener {
    fun loadLargeNative(activity: Activity, container: LinearLayout?)
    fun onCurrentActivity(currentActivity: AppCompatActivity)
    fun onAdRevenue(value: Double)

    override fun setActivity(activity: Activity) {
        if (activity is AppCompatActivity) onCurrentActivity(activity)
    }
}

class PurchaseConsentInfo(logoRes: Int, givenRes: Int, notGivenRes: Int)

/** Ad revenue would go to the ad network's reporting; there is none here. */
object AdRevenueReporter {
    fun report(value: Double) = Unit
}

fun Context.openPrivacyPolicy() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FeatureFlags.get("privacy_policy_url") as String)))
}
