/*
 * Runs the first-start onboarding pager. It checks the page transforms while dragging, the action
 * button's Next and Start labels and its hidden state, and that finishing opens the hub. A later
 * start must then skip onboarding.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import databinding.CallscreenOnboardingBackgroundBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun pagesScaleWhileSwipingNextAndStartOpenTheHubAndLaterLaunchesSkipOnboarding() {
        val onboarding = Launch.afterSplash() as CallScreenOnboardingMainActivity
        val pager = onboarding.pager
        val action = onboarding.foreground.btnAction
        // The pager's first child is its internal RecyclerView, whose view holder at i holds page
        // i's views; !! fails if that page is not bound.
        fun page(i: Int) = CallscreenOnboardingBackgroundBinding.bind(
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView)

        assertEquals("All your favourites in one app", page(0).titleText.text.toString())
        assertEquals("Next", action.text.toString())

        // 40 % of the way to the second page, the first page's texts are at 0.6, its icon at 0.9
        pager.beginFakeDrag()
        // The texts shrink and fade by the full fraction, 1 − 0.4 = 0.6. The icon changes by a
        // quarter of it, 1 − 0.1 = 0.9.
        pager.fakeDragBy(-0.4f * pager.width)
        assertEquals(0.6f, page(0).titleText.scaleX, 0.01f)
        assertEquals(0.6f, page(0).subtitleText.alpha, 0.01f)
        assertEquals(0.9f, page(0).iconPrimary.scaleX, 0.01f)
        // Dragging back before ending leaves the pager on the first page.
        pager.fakeDragBy(0.4f * pager.width)
        pager.endFakeDrag()
        Launch.idle(1000)
        assertEquals(0, pager.currentItem)

        action.performClick()
        Launch.idle(1000)
        assertEquals(1, pager.currentItem)
        assertEquals("Save time", page(1).titleText.text.toString())
        assertEquals("Next", action.text.toString())

        action.performClick()
        // The longer idle lets the last page's progress text reach its final value.
        Launch.idle(5000)
        assertEquals("See every detail", page(2).titleText.text.toString())
        assertEquals("Start", action.text.toString())
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals(View.GONE, onboarding.foreground.lottieBtn.visibility)
        assertEquals("98%", onboarding.foreground.percentText.text.toString())

        // With no ad ready the last page shows the loading button; back a page, Next shows again.
        onboarding.onPageChanged(2, true, false)
        assertEquals(View.GONE, action.visibility)
        // Leaving the last page restores Next, and the loading animation stays hidden.
        pager.setCurrentItem(1, false)
        Launch.idle(1000)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals(View.GONE, onboarding.foreground.lottieBtn.visibility)
        action.performClick()
        Launch.idle(5000)

        action.performClick()
        // Start finishes onboarding and starts the hub.
        assertTrue(onboarding.isFinishing)
        assertTrue(Launch.next(onboarding) is AppMainActivity)
        // A later launch goes from the splash straight to the hub, so the completed onboarding is
        // remembered.
        assertTrue(Launch.afterSplash() is AppMainActivity)
    }
}
