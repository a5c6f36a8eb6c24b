// Stand-in for the ad-helper library's onboarding screen: a pager of the slider's pages under the
// app's foreground (buttons, counter), page changes reported to the app, and the hand-over to the
// next activity, remembered so later launches skip the onboarding.
package onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.helper.ads.library.core.utils.CoreSharedPreferences
import loader.InterstitialLoader
import placement.AdPlacement
import kotlin.math.abs

abstract class OnboardingBaseActivity : AppCompatActivity() {
    abstract fun admobAdPlacement(): AdPlacement
    abstract fun bindForeground()
    abstract fun nextActivity(): Class<*>
    abstract fun isAdEligible(): Boolean
    abstract fun createSlider(): Slider
    abstract fun getScreenName(): String

    lateinit var pager: ViewPager2
    private lateinit var foregroundContainer: FrameLayout
    private var isAdReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreSharedPreferences.tryInit(this)
        val slider = createSlider()
        pager = ViewPager2(this)
        pager.adapter = slider.Adapter()
        pager.setPageTransformer { page, offset ->
            (page.tag as Slider.Bound).scale(-abs(offset).coerceAtMost(1f))
        }
        foregroundContainer = FrameLayout(this)
        setContentView(FrameLayout(this).apply {
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(foregroundContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        bindForeground()
        if (isAdEligible()) {
            isAdReady = false
            InterstitialLoader(admobAdPlacement()).setListener { isAdReady = true; reportPage() }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = reportPage()
        })
    }

    private fun reportPage() {
        val position = pager.currentItem
        onPageChanged(position, position == pager.adapter!!.itemCount - 1, isAdReady)
    }

    open fun onPageChanged(position: Int, isLastPage: Boolean, isAdReady: Boolean) {}

    fun <T : ViewBinding> inflateForeground(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): T =
        inflate(layoutInflater, foregroundContainer, true)

    /** Remembers that onboarding is done and opens the next activity; no ad shows here, whatever [showAd] says. */
    fun finishOnboarding(showAd: Boolean) {
        CoreSharedPreferences.isOnboardingShown = true
        startActivity(Intent(this, nextActivity()))
        finish()
    }
}
