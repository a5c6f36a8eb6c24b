/*
 * Edits the edge-light overlay settings and decides, on Done, whether the overlay runs. User input
 * from the sliders, direction radios, notch and border toggles and the sticker list goes through
 * viewModel.update as copies of the current state. While the view is resumed, each emitted state
 * is pushed back into the widgets by bindSettings. The state is saved on every pause. The enable
 * switch only previews the overlay. Done shows an interstitial, then either stops the screen
 * service or requests overlay permission, starts the overlay, and finishes the activity.
 */
package com.library.jalnetor.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.helper.ads.library.core.utils.InterstitialUtils
import com.helper.ads.library.core.utils.isAlive
import com.library.jalnetor.ui.main.JalneTorMainActivity
import databinding.HomeBinding
import app.jalnetor.ViewIds
import edgelightconfig.AnimationDirection
import app.qualarex.JalneTorConfigStore
import edgelightconfig.JalneTorPrefs
import edgelightconfig.Sticker
import edgelightconfig.Sticker.Category
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.PermissionRequesters
import permissions.PermissionState
import permissions.PermissionTypes
import permissions.PermissionTypes.OverlayPermission
import app.picker.OptionAdapter
import app.picker.SwatchAdapter

class HomeFragment : Fragment() {

    /**
     * Null when the host is not JalneTorMainActivity, which turns every update and save call into
     * a no-op. Being lazy, it is resolved once, on first use.
     */
    private val viewModel by lazy { (activity as? JalneTorMainActivity)?.preferences }
    /**
     * Mirrors the enable switch. It is loaded from JalneTorPrefs in onViewCreated and changed by
     * switch clicks, but it is never written to prefs here; saveAndExit and startOrStopService
     * read the switch itself.
     */
    private var jalneTorEnabled = false
    private lateinit var binding: HomeBinding
    /**
     * Created as a field initializer, so it exists from construction. Only saveAndExit uses it, to
     * wrap the overlay permission request.
     */
    private val resultLauncher = PermissionRequesters.createForFragment(this)
    /**
     * Picking a sticker both sets it as the border shape and turns the border shape on, so
     * choosing one while the feature is off enables it. Being lazy, the adapter lives as long as
     * the fragment, so its selection survives view recreation.
     */
    private val stickerAdapter: SwatchAdapter by lazy {
        SwatchAdapter { sticker ->
            viewModel?.update {
                it.copy(
                    borderShape = sticker,
                    hasBorderShape = true
                )
            }
        }
    }
    /**
     * A picked theme is stored in JalneTorPrefs only while a context is attached, but it is passed
     * to applyPreset whenever the host is JalneTorMainActivity.
     */
    private val themeAdapter: OptionAdapter by lazy {
        OptionAdapter {
            context?.let { ctx ->
                val prefs = JalneTorPrefs.get(ctx)
                prefs.saveTheme(it)
            }
            (activity as? JalneTorMainActivity)?.applyPreset(it)
        }
    }

    /**
     * One listener is shared by all twelve sliders, and it picks the state field by the slider's
     * view id. An id not listed below changes nothing.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (seekBar == null) return
            // bindSettings sets progress in code through setFromRatio. Without this check, every
            // state emission would call update again with a value rounded by that conversion.
            if (!fromUser) return
            // Maps progress onto 0..1 of the slider's range. For example, progress 25 on max 100
            // gives 0.25.
            val realProgress: Float =
                progress.toFloat() / seekBar.max.toFloat()
            when (seekBar.id) {
                ViewIds.animSpeed -> {
                    viewModel?.update { it.copy(animationDurationRatio = realProgress) }
                }
                ViewIds.borderSize -> {
                    viewModel?.update { it.copy(sizeRatio = realProgress) }
                }
                ViewIds.lockBorderSize -> {
                    viewModel?.update { it.copy(lockSizeRatio = realProgress) }
                }
                ViewIds.radiusTop -> {
                    viewModel?.update { it.copy(topRadiusRatio = realProgress) }
                }
                ViewIds.radiusBottom -> {
                    viewModel?.update { it.copy(bottomRadiusRatio = realProgress) }
                }
                ViewIds.notchWidth -> {
                    // Notch fields are nested, so the notch copy is rebuilt inside the outer copy
                    // to change one field and keep the rest.
                    viewModel?.update { it.copy(notch = it.notch.copy(widthRatio = realProgress)) }
                }
                ViewIds.notchHeight -> {
                    viewModel?.update { it.copy(notch = it.notch.copy(heightRatio = realProgress)) }
                }
                ViewIds.notchTopRadius -> {
                    viewModel?.update {
                        it.copy(
                            notch = it.notch.copy(
                                topRadiusRatio = realProgress
                            )
                        )
                    }
                }
                ViewIds.notchBottomRadius -> {
                    viewModel?.update {
                        it.copy(
                            notch = it.notch.copy(
                                bottomRadiusRatio = realProgress
                            )
                        )
                    }
                }
                ViewIds.notchTopSpace -> {
                    viewModel?.update {
                        it.copy(
                            notch = it.notch.copy(
                                topSpaceRatio = realProgress
                            )
                        )
                    }
                }
                ViewIds.borderShapeSpacing -> {
                    viewModel?.update {
                        it.copy(
                            borderShapeSpaceRatio = realProgress
                        )
                    }
                }
                ViewIds.borderShapePostion -> {
                    viewModel?.update {
                        it.copy(
                            borderShapePositionRatio = realProgress
                        )
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    private val stickerTabListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 shows stickers and tab 1 shows emoji. Any other position, or a null tab,
                // gives a null category, which keeps only stickers whose category is null.
                val category: Category? = when (tab?.position) {
                    0 -> Category.STICKER
                    1 -> Category.EMOJI
                    else -> null
                }
                // Filters a fresh list from the enum on each selection. The adapter's selected
                // item is not reset here.
                val items = Sticker.values().filter { it.category == category }
                stickerAdapter.submitList(items)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    private val colorTabListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Returns without touching the list when the fragment is detached.
                val context = context ?: return
                val prefs = JalneTorPrefs.get(context)
                // Tabs 0 to 3 read custom, solid, gradient and pattern colors from prefs on each
                // selection, so newly added custom colors show up the next time the tab is picked.
                // Other positions clear the list.
                val items = when (tab?.position) {
                    0 -> {
                        prefs.customColors()
                    }
                    1 -> {
                        prefs.solidColors()
                    }
                    2 -> {
                        prefs.gradientColors()
                    }
                    3 -> {
                        prefs.patternColors()
                    }
                    else -> {
                        emptyList()
                    }
                }
                // The add-custom-color button is offered only beside the custom list.
                binding.addCustomColor.visibility = if (tab?.position == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                themeAdapter.submitList(items)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both listeners are fragment-scoped lazy objects. onViewCreated adds them to each new view's
     * tabs, so they are detached here before the view goes away.
     */
    override fun onDestroyView() {
        binding.stickerTabs.removeOnTabSelectedListener(stickerTabListener)
        binding.colorTabs.removeOnTabSelectedListener(colorTabListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Persists the settings whenever the screen leaves the foreground, whether or not Done was
        // pressed.
        viewModel?.save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.animSpeed.setOnSeekBarChangeListener(seekBarListener)
        binding.borderSize.setOnSeekBarChangeListener(seekBarListener)
        binding.lockBorderSize.setOnSeekBarChangeListener(seekBarListener)
        binding.radiusTop.setOnSeekBarChangeListener(seekBarListener)
        binding.radiusBottom.setOnSeekBarChangeListener(seekBarListener)
        binding.notchWidth.setOnSeekBarChangeListener(seekBarListener)
        binding.notchHeight.setOnSeekBarChangeListener(seekBarListener)
        binding.notchTopRadius.setOnSeekBarChangeListener(seekBarListener)
        binding.notchBottomRadius.setOnSeekBarChangeListener(seekBarListener)
        binding.notchTopSpace.setOnSeekBarChangeListener(seekBarListener)
        binding.borderShapeSpacing.setOnSeekBarChangeListener(seekBarListener)
        binding.borderShapePosition.setOnSeekBarChangeListener(seekBarListener)

        // Every direct child of the direction group gets the same handler, which decides by view
        // id.
        binding.animDirections.children.forEach { v ->
            v.setOnClickListener { onDirectionSelected(it) }
        }
        binding.notchToggle.setOnClickListener { onNotchToggleClick(it) }
        binding.notchShapeOne.setOnClickListener { onShapeOneClick(it) }
        binding.notchShapeTwo.setOnClickListener { onShapeTwoClick(it) }
        binding.borderToggle.setOnClickListener { onBorderToggleClick(it) }
        binding.borderShapeBlock.setOnClickListener { onBorderShapeBlockClick(it) }

        binding.stickerList.adapter = stickerAdapter
        // Seeds the selection from the current state only on the first view creation. Later
        // recreations keep whatever the lazy adapter already holds.
        if (stickerAdapter.selectedItem == null) {
            val state = viewModel?.stateFlow?.value
            stickerAdapter.selectedItem = state?.borderShape
        }
        binding.stickerTabs.addOnTabSelectedListener(stickerTabListener)
        // Adding the listener does not fire it for the tab that is already selected, so the list
        // for that tab is filled here with the same mapping.
        val category: Category? = when (binding.stickerTabs.selectedTabPosition) {
            0 -> Category.STICKER
            1 -> Category.EMOJI
            else -> null
        }
        val items = Sticker.values().filter { it.category == category }
        stickerAdapter.submitList(items)

        binding.colorTabs.addOnTabSelectedListener(colorTabListener)
        // Called by hand to fill the theme list, always with tab 0's custom colors and button
        // visibility, whichever tab is currently selected.
        colorTabListener.onTabSelected(
            binding.colorTabs.getTabAt(0)
        )

        binding.themeList.adapter = themeAdapter
        binding.addCustomColor.setOnClickListener {
            onCustomThemeClick(it)
        }
        // bind view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed. It is cancelled on pause and restarted on each
            // resume, so the widgets are re-bound on return. collectLatest drops an unfinished
            // bind when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.stateFlow?.collectLatest {
                    bindSettings(it)
                }
            }
        }
        // The switch and Done button are wired only when a context is available; that context is
        // the one later passed to saveAndExit.
        context?.let { ctx ->
            // The switch shows the stored choice; only Done writes it.
            binding.jalneTorSwitch.isChecked = JalneTorPrefs.get(ctx).isEnabled()
            jalneTorEnabled = JalneTorPrefs.get(ctx).isEnabled()
            binding.jalneTorSwitch.setOnClickListener {
                onJalneTorSwitchClick(it)
            }
            binding.doneButton.setOnClickListener {
                onDoneClick(ctx, it)
            }
        }
    }

    /**
     * An id outside the six known directions leaves the state untouched, but the tint pass below
     * still runs.
     */
    private fun onDirectionSelected(view: View) {
        when (view.id) {
            ViewIds.clockwise -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.Clockwise
                    )
                }
            }
            ViewIds.clockwise_reverse -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.ClockwiseReverse
                    )
                }
            }
            ViewIds.topRightToBottomLeft -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.TopRightToBottomLeft
                    )
                }
            }
            ViewIds.topToBottom -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.TopToBottom
                    )
                }
            }
            ViewIds.bottomToTop -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.BottomToTop
                    )
                }
            }
            ViewIds.bottomLeftToTopRight -> {
                viewModel?.update {
                    it.copy(
                        animation = AnimationDirection.BottomLeftToTopRight
                    )
                }
            }
        }
        // Unselected radios get a gray tint. The clicked one gets a null tint list, which puts
        // back its normal tint.
        binding.animDirections.children.filterIsInstance<AppCompatRadioButton>().forEach {
            CompoundButtonCompat.setButtonTintList(
                it,
                if (it.id != view.id)
                    ColorStateList.valueOf(Color.GRAY)
                else null
            )
        }
    }

    /**
     * Same tinting as onDirectionSelected, keyed by an id. bindSettings uses it so the tints
     * follow state changes too.
     */
    private fun updateDirectionChecks(@IdRes checkId: Int) {
        binding.animDirections.children.filterIsInstance<AppCompatRadioButton>().forEach {
            CompoundButtonCompat.setButtonTintList(
                it,
                if (it.id != checkId)
                    ColorStateList.valueOf(Color.GRAY)
                else null
            )
        }
    }

    /**
     * Picking a shape also turns the notch on. Shape one is the solid notch, and shape two below
     * is the hole.
     */
    private fun onShapeOneClick(v: View) {
        viewModel?.update {
            it.copy(
                notch = it.notch.copy(isHole = false),
                hasNotch = true
            )
        }
    }

    private fun onShapeTwoClick(v: View) {
        viewModel?.update {
            it.copy(
                notch = it.notch.copy(isHole = true),
                hasNotch = true
            )
        }
    }

    private fun onBorderToggleClick(v: View) {
        viewModel?.update { state ->
            state.copy(hasBorderShape = !state.hasBorderShape)
        }
    }

    /**
     * The block overlay is visible only while the border shape is off, as set by
     * setBorderShapeEnabled, so tapping it turns the feature on.
     */
    private fun onBorderShapeBlockClick(v: View) {
        viewModel?.update {
            it.copy(hasBorderShape = true)
        }
    }

    private fun onCustomThemeClick(v: View) {
        findNavController().navigate(
            ViewIds.jalnetor_action_jalnetor_homefragment_to_jalnetor_customthemefragment
        )
    }

    private fun onNotchToggleClick(v: View) {
        viewModel?.update {
            it.copy(hasNotch = !it.hasNotch)
        }
    }

    private fun onJalneTorSwitchClick(v: View) {
        // The click lands after the switch has toggled, so isChecked already holds the new value.
        // Writing it back below leaves it unchanged.
        jalneTorEnabled = binding.jalneTorSwitch.isChecked
        v.context.applicationContext.also {
            binding.jalneTorSwitch.isChecked = jalneTorEnabled
            val isOn = jalneTorEnabled
            val rootActivity = activity
            // Nothing is shown or hidden once isAlive reports the activity as not usable.
            if (!rootActivity.isAlive()) return@also
            if (rootActivity is JalneTorMainActivity) {
                // Only the preview view inside the activity is toggled. The stored enabled flag
                // waits for Done.
                rootActivity.jalneTorView.visibility = if (isOn) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onDoneClick(context: Context, view: View) {
        val rootActivity = activity
        if (!rootActivity.isAlive()) return
        // Hosts other than JalneTorMainActivity make Done do nothing. saveAndExit runs from the
        // interstitial callback, so saving waits for the ad flow to finish. A null config passes a
        // null key.
        if (rootActivity is JalneTorMainActivity) {
            val config = rootActivity.configKeys
            InterstitialUtils.showInterstitial(
                rootActivity,
                config?.interstitialEnableKey,
                "edge_light_done_btn"
            ) {
                saveAndExit(context, rootActivity)
            }
        }
    }

    private fun saveAndExit(
        context: Context,
        activity: JalneTorMainActivity,
    ) {
        // Turning the feature off needs no permission, so false is stored at once and the service
        // and screen are shut down.
        if (!binding.jalneTorSwitch.isChecked) {
            JalneTorPrefs.get(context).setEnabled(binding.jalneTorSwitch.isChecked)
            // Switched off, no overlay permission is asked: the screen service stops and the
            // screen closes.
            activity.stopScreenStateService()
            activity.finish()
            return
        }
        resultLauncher.runWith {
            // If no overlay permission type is created, nothing happens and the screen stays open.
            val permType = PermissionTypes.create(OverlayPermission::class)
            if (permType != null) {
                // Granted goes straight to starting the service, and a rationale state leads to
                // the explanation dialog. Any other state does nothing, so the switch choice stays
                // unsaved.
                activity.requestPermission(permType, true) { state ->
                    when {
                        state is PermissionState.GrantedState -> startOrStopService()
                        state is PermissionState.RationaleState -> requestOverlayPermission()
                    }
                }
            }
        }
    }

    private fun startOrStopService() {
        val context = binding.root.context
        // Stores the switch state first, then reads it back from prefs below to choose between
        // starting the overlay and stopping the service. The activity is finished in both cases.
        JalneTorPrefs.get(context).setEnabled(binding.jalneTorSwitch.isChecked)
        val rootActivity = activity
        if (!rootActivity.isAlive()) return
        if (rootActivity is JalneTorMainActivity) {
            if (JalneTorPrefs.get(rootActivity).isEnabled()) {
                rootActivity.startOverlay()
            } else {
                rootActivity.stopScreenStateService()
            }
            rootActivity.finish()
        }
    }

    private fun requestOverlayPermission() {
        val rootActivity = activity
        if (!rootActivity.isAlive()) return
        if (rootActivity is AppCompatActivity) {
            // The dialog's answer decides whether the user is sent to the system overlay settings.
            PermissionDialog.show(rootActivity) { accepted ->
                onOverlayPermissionResult(rootActivity, accepted)
            }
        }
    }

    private fun onOverlayPermissionResult(
        activity: AppCompatActivity,
        granted: Boolean,
    ) {
        // A declined dialog ends the flow: nothing is saved and the screen stays open.
        if (!granted) return
        activity.startActivity(OverlayPermission().buildSettingsIntent(activity))
        // Checks the permission again on return from settings. startOrStopService runs only if it
        // was granted there.
        activity.lifecycle.runWhenResumed {
            if (OverlayPermission().isGranted(activity)) {
                startOrStopService()
            }
        }
    }

    // Runs the action once, on the first resume that follows a pause.
    private inline fun Lifecycle.runWhenResumed(crossinline action: () -> Unit) {
        // A newly added observer is brought up to the current state at once, so a resumed
        // lifecycle would call onResume immediately. The paused flag makes that first call a
        // no-op, so the action waits until the user leaves for settings and comes back.
        addObserver(object : DefaultLifecycleObserver {
            private var paused = false
            override fun onPause(owner: LifecycleOwner) {
                paused = true
            }

            override fun onResume(owner: LifecycleOwner) {
                if (paused) {
                    paused = false
                    // Removes itself before acting, so later resumes do not repeat the action.
                    this@runWhenResumed.removeObserver(this)
                    action()
                }
            }
        })
    }

    private fun bindSettings(state: JalneTorConfigStore.JalneTorState) {
        // This is an exhaustive match on the enum, so every direction maps to exactly one radio
        // id.
        val directionId = when (state.animation) {
            AnimationDirection.Clockwise -> ViewIds.clockwise
            AnimationDirection.ClockwiseReverse -> ViewIds.clockwise_reverse
            AnimationDirection.TopRightToBottomLeft -> ViewIds.topRightToBottomLeft
            AnimationDirection.TopToBottom -> ViewIds.topToBottom
            AnimationDirection.BottomToTop -> ViewIds.bottomToTop
            AnimationDirection.BottomLeftToTopRight -> ViewIds.bottomLeftToTopRight
        }
        binding.animDirections
            .children
            .filterIsInstance<RadioButton>()
            .find { it.id == directionId }
            ?.also {
                // Checks the radio and re-tints the group, so the shown choice follows the state
                // even when it changed somewhere else.
                it.isChecked = true
                updateDirectionChecks(it.id)
            }
        // These progress writes reach seekBarListener with fromUser false and so do not loop back
        // into update.
        binding.animSpeed.setFromRatio(state.animationDurationRatio)
        binding.borderSize.setFromRatio(state.sizeRatio)
        binding.lockBorderSize.setFromRatio(state.lockSizeRatio)
        binding.radiusTop.setFromRatio(state.topRadiusRatio)
        binding.radiusBottom.setFromRatio(state.bottomRadiusRatio)

        val notch = state.notch
        binding.notchWidth.setFromRatio(notch.widthRatio)
        binding.notchHeight.setFromRatio(notch.heightRatio)
        binding.notchTopRadius.setFromRatio(notch.topRadiusRatio)
        binding.notchBottomRadius.setFromRatio(notch.bottomRadiusRatio)
        binding.notchTopSpace.setFromRatio(notch.topSpaceRatio)
        binding.notchToggle.isChecked = state.hasNotch
        // Greys out and disables the notch sliders and shows the notch block when the notch is
        // off.
        setNotchEnabled(state.hasNotch)

        // With the notch off, neither shape radio is checked, even though isHole keeps its last
        // value.
        binding.notchShapeOne.isChecked = state.hasNotch && !notch.isHole
        binding.notchShapeTwo.isChecked = state.hasNotch && notch.isHole
        // The top-space slider and its title appear only for a hole notch that is turned on.
        binding.notchTopSpace.visibility = if (state.hasNotch && notch.isHole) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.notchTopSpaceTitle.visibility = if (state.hasNotch && notch.isHole) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setBorderShapeEnabled(state.hasBorderShape)
    }

    private fun SeekBar.setFromRatio(ratio: Float) {
        // Truncates toward zero. For example, max 100 with ratio 0.257 gives 25.7, then progress
        // 25, which maps back to 0.25.
        progress = (this.max * ratio).toInt()
    }

    /**
     * The toggle, the block overlay and both border sliders are set from one flag so they always
     * agree. The sliders are greyed and disabled while off.
     */
    private fun setBorderShapeEnabled(enabled: Boolean) {
        binding.borderToggle.isChecked = enabled
        binding.borderShapeBlock.visibility = if (!enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.borderShapeSpacing.progressTintList = if (enabled) {
            null
        } else {
            ColorStateList.valueOf(Color.GRAY)
        }
        binding.borderShapeSpacing.isEnabled = enabled
        binding.borderShapePosition.progressTintList = if (!enabled) {
            ColorStateList.valueOf(Color.GRAY)
        } else {
            null
        }
        binding.borderShapePosition.isEnabled = enabled
    }

    private fun setNotchEnabled(enabled: Boolean) {
        binding.notchBlock.visibility = if (!enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // allViews walks every descendant, not only direct children, so sliders nested anywhere
        // under the container are greyed and disabled together.
        binding.notchControlContainer
            .allViews
            .filterIsInstance<SeekBar>()
            .forEach {
                it.progressTintList = if (enabled) {
                    null
                } else {
                    ColorStateList.valueOf(Color.GRAY)
                }
                it.isEnabled = enabled
            }
    }
}
