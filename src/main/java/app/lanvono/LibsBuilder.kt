@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EQUALS_MISSING")

package app.lanvono

import android.content.Context
import android.content.Intent
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.mikepenz.aboutlibraries.util.SerializableLibs as LibsJsonModel
import com.mikepenz.aboutlibraries.util.toLibs
import com.mikepenz.aboutlibraries.util.toSerializable
import java.io.Serializable
import java.util.Comparator

class LibsBuilder : Serializable {

    companion object {
        /** intent extra keys */
        private const val ABOUT_LIBRARIES_TITLE = "ABOUT_LIBRARIES_TITLE"
        private const val ABOUT_LIBRARIES_EDGE_TO_EDGE = "ABOUT_LIBRARIES_EDGE_TO_EDGE"
        private const val ABOUT_LIBRARIES_SEARCH_ENABLED = "ABOUT_LIBRARIES_SEARCH_ENABLED"

        /** private internal fields */
        private const val DATA = "data"
    }

    /**
     * The builder travels whole as a Serializable extra, so every value stored in these fields
     * must itself be serializable for the intent to be delivered.
     */
    private var aboutIconShown: Boolean = true
    private var aboutVersionShown: Boolean = true
    private var aboutVersionString: String = ""
    private var activityTitle: String? = null
    private var autoDetectEnabled = true
    @Transient
    private var cachedLibs: Libs? = null
    private var aboutText: String? = null
    private var edgeToEdge: Boolean = false
    private var aboutMinimalDesign: Boolean = false
    private var lanvoNoEnabled = true
    private var lanvoNoDescriptionEnabled = true
    /**
     * Libraries in the serializable model form written by setLibs; null when no list was given.
     */
    private var libsJson: LibsJsonModel? = null
    private var comparator: Comparator<*>? = null
    private var aboutShowIcon: Boolean = true

    private var versionEnabled = true
    private var searchEnabled = false
    private var descriptionOverride: Boolean = true
    private var licenseEnabled = true


    private var aboutSpecial1: String? = null
    private var aboutSpecial2: String? = null
    private var aboutSpecial3: String? = null
    private var aboutSpecial1Description: String? = null


    private var versionText: String? = null
    private var titleText: String? = null
    private var footerText : String? = null

    /**
     * The builder itself goes under the data key, and the title, edge-to-edge and search flags are
     * also written as separate extras.
     */
    fun createIntent(ctx: Context): Intent {
        val intent = Intent(ctx, LibsActivity::class.java)
        intent.putExtra(DATA, this)
        val title = activityTitle
        // The title extra is added only when a title was set; edge-to-edge and search are always
        // written, false unless changed.
        if (title != null) {
            intent.putExtra(ABOUT_LIBRARIES_TITLE, title)
        }
        intent.putExtra(ABOUT_LIBRARIES_EDGE_TO_EDGE, edgeToEdge)
        intent.putExtra(ABOUT_LIBRARIES_SEARCH_ENABLED, searchEnabled)
        return intent
    }

    fun setTitleText(text: String?) {
        this.titleText = text
    }

    fun setAboutHeader(text: String?) { this.aboutSpecial1 = text }

    fun setAboutSubtitle(text: String?) { this.aboutSpecial2 = text }

    fun setAboutFooter(text: String?) { this.aboutSpecial3 = text }

    fun setAboutFooterLink(text: String?) { this.aboutSpecial1Description = text }

    fun setAboutText(text: String?) { this.aboutText = text }

    fun setFooterText(text: String?) { this.footerText = text }

    fun setVersionText(text: String?) {
        this.versionText = text
    }

    /**
     * Each setter of this kind writes both the nullable copy and the plain field; the copy stays
     * null until the setter runs, which marks the value as set on purpose.
     */
    fun setLanvoNoEnabled(value: Boolean) {
        this.lanvoNoEnabledBoxed = value
        this.lanvoNoEnabled = value
    }

    fun setAutoDetectEnabled(value: Boolean) {
        this.autoDetectBoxed = value
        this.autoDetectEnabled = value
    }

    fun setLanvoNoDescriptionEnabled(value: Boolean) {
        this.lanvoNoDescriptionEnabledBoxed = value
        this.lanvoNoDescriptionEnabled = value
    }

    fun setAboutIconShown(aboutIconShown: Boolean) {
        this.aboutIconShownBoxed = aboutIconShown
        this.aboutIconShown = aboutIconShown
    }

    /**
     * Converts to the serializable model at once, so the builder holds no live Libs; passing null
     * clears a list set earlier.
     */
    fun setLibs(libs: Libs?) {
        this.libsJson = if (libs != null) {
            libs.toSerializable()
        } else {
            null
        }
    }

    fun setVersionEnabled(value: Boolean) {
        this.versionEnabledBoxed = value
        this.versionEnabled = value
    }

    fun setAboutVersionShown(aboutVersionShown: Boolean) {
        this.aboutVersionShownBoxed = aboutVersionShown
        this.aboutVersionShown = aboutVersionShown
    }

    /**
     * Uses the same intent as createIntent plus FLAG_ACTIVITY_NEW_TASK, which lets the activity be
     * started from a Context that is not an Activity.
     */
    fun start(ctx: Context) {
        val intent = createIntent(ctx)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * The with* methods return this builder through apply so calls chain, e.g.
     * LibsBuilder().withActivityTitle(t).withSearchEnabled(true).start(ctx).
     */
    fun withActivityTitle(activityTitle: String) = apply {
        this.activityTitle = activityTitle
    }

    fun withEdgeToEdge(edgeToEdge: Boolean) = apply {
        this.edgeToEdge = edgeToEdge
    }

    fun withLibs(libs: Libs) = apply {
        setLibs(libs)
    }

    /**
     * Sets only the plain field, because license has no boxed copy; withVersionEnabled, by
     * contrast, goes through setVersionEnabled.
     */
    fun withLicenseEnabled(licenseEnabled: Boolean) = apply {
        this.licenseEnabled = licenseEnabled
    }

    fun withVersionEnabled(versionEnabled: Boolean) = apply {
        setVersionEnabled(versionEnabled)
    }

    fun withSearchEnabled(searchEnabled: Boolean) = apply {
        this.searchEnabled = searchEnabled
    }

    fun withAboutVersionShown(aboutVersionShown: Boolean) = apply {
        setAboutVersionShown(aboutVersionShown)
    }

    fun getTitleText() = titleText
    fun getAboutSpecial1() = aboutSpecial1
    fun getAboutSpecial2() = aboutSpecial2
    fun getAboutSpecial3() = aboutSpecial3
    fun getAboutSpecial1Description() = aboutSpecial1Description
    fun getAboutText() = aboutText
    fun getFooterText() = footerText
    fun getVersionText() = versionText
    fun isAboutMinimalDesign() = aboutMinimalDesign
    fun isLanvoNoEnabled() = lanvoNoEnabled
    fun isAutoDetectEnabled() = autoDetectEnabled
    fun isLanvoNoDescriptionEnabled() = lanvoNoDescriptionEnabled
    fun getAboutIconShown() = aboutIconShown
    fun getAboutVersionString() = aboutVersionString
    fun getComparator() = comparator

    /**
     * Returns the cached instance when present; otherwise it builds a new Libs from libsJson on
     * every call, or returns null if no libraries were set.
     */
    fun getLibs(): Libs? {
        val libs = cachedLibs
        if (libs != null) {
            return libs
        }
        return if (libsJson != null) {
            libsJson!!.toLibs()
        } else {
            null
        }
    }

    fun isVersionEnabled() = versionEnabled
    fun isLicenseEnabled() = licenseEnabled
    fun isDescriptionOverEnabled() = descriptionOverride
    fun getAboutVersionShown() = aboutVersionShown
    /**
     * These getters return null when the matching setter was never called, and the set value
     * otherwise.
     */
    fun getLanvoNoEnabledBoxed() = lanvoNoEnabledBoxed
    fun getAutoDetect() = autoDetectBoxed
    fun getLanvoNoDescriptionEnabledBoxed() = lanvoNoDescriptionEnabledBoxed
    fun getAboutIconShownBoxed() = aboutIconShownBoxed
    fun getVersionEnabledBoxed() = versionEnabledBoxed
    fun getAboutVersionShownBoxed() = aboutVersionShownBoxed

    //for bundle
    private var aboutIconShownBoxed: Boolean? = null
    private var aboutVersionShownBoxed: Boolean? = null
    private var autoDetectBoxed: Boolean? = null
    private var lanvoNoEnabledBoxed: Boolean? = null
    private var lanvoNoDescriptionEnabledBoxed: Boolean? = null
    private var versionEnabledBoxed: Boolean? = null
}
