/*
 * Entry screen for the call-screen feature. It reads config keys, a project id and an end point id
 * from the launch intent that start builds, saves the project id to ProjectStore and shows a
 * native banner ad. It also offers helpers that other code calls to ask for the contacts
 * permissions, to become the default dialer and to show an interstitial. requestDefaultDialer and
 * permissionLauncher share pendingAction: the action is held while the system screen is open and
 * runs only if that screen returns RESULT_OK.
 */
package com.gitlab.dorrario

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import databinding.CallScreenMainBinding
import app.callscreen.res.StringIds
import app.callscreen.res.ViewIds
import com.helper.ads.library.core.utils.AdsApplicationListener
import com.helper.ads.library.core.utils.AdsState
import com.helper.ads.library.core.utils.AdsUtils
import com.helper.ads.library.core.utils.ConfigKeys
import ads.AdFormat
import storage.ProjectStore
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

class CallScreenMainActivity : AppCompatActivity() {
    /**
     * Null when the intent has no "configKeys" extra; ad calls then get a null enable key.
     */
    var configKeys: ConfigKeys? = null
        private set
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: CallScreenMainBinding
    private var projectId: String? = null
    /**
     * Read from the launch intent, or null if absent; other code can read it, but only this class
     * sets it.
     */
    var endPointId: String? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BundleCompat gives a typed getParcelable lookup that works across API levels.
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }
        projectId = intent.getStringExtra("projectId")
        endPointId = intent.getStringExtra("endPointId")
        // ProjectStore is updated only when a project id was passed.
        projectId?.let { ProjectStore.setProjectId(it) }
        binding = CallScreenMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The nav host is created with the layout, so its graph is there for the Up button.
        appBarConfiguration = AppBarConfiguration((supportFragmentManager
            .findFragmentById(ViewIds.nav_host_fragment_content_call_screen_main) as NavHostFragment).navController.graph)
        // When ads are not ready yet, this activity is handed to the application, which is cast to
        // AdsApplicationListener.
        if (!AdsState.isReady(this)) (application as AdsApplicationListener).setActivity(this)
        // The banner goes into the ad container and is controlled by nativeEnableKey.
        AdsUtils.attachAd(this) {
            attachTo(
                container = binding.adLayout.adContainer,
                type = AdFormat.Kind.NATIVE_BANNER,
                keyToUse = configKeys?.nativeEnableKey
            )
        }

    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(
            this,
            ViewIds.nav_host_fragment_content_call_screen_main,
        )
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * onGranted runs only when the permission check reports granted for both read and write
     * contacts; otherwise a toast lists the denied permissions.
     */
    fun requestContactsPermission(onGranted: Runnable?) {
        val listener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                onGranted?.run()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                Toast.makeText(applicationContext, "Permission Denied\n$deniedPermissions", Toast.LENGTH_SHORT).show()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(StringIds.callscreen_contact_denied)
                .setPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
                .check()
        } else {
            TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(StringIds.callscreen_contact_denied)
                .setPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
                .check()
        }
    }

    private var pendingAction: Runnable? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            pendingAction?.run()
            // Cleared after running so a later OK result cannot repeat it; a result other than OK
            // leaves it in place until the next request replaces it.
            pendingAction = null
        }
    }

    fun requestDefaultDialer(action: Runnable?) {
        val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above, TelecomManager's public methods are checked by name; if
            // getDefaultDialerPackage is not among them, a toast is shown and the action never
            // runs.
            val methodNames = telecomManager.javaClass.getMethods().map { it.name }
            if (!methodNames.contains("getDefaultDialerPackage")) {
                Toast.makeText(this, "Default dialer package method not available", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // If the app is already the default dialer, the action runs at once with no system screen.
        if (packageName == telecomManager.defaultDialerPackage) {
            action?.run()
        }
        else {
            val intent: Intent
            // Below API 29 the legacy change-default-dialer intent is used; from 29 the
            // RoleManager dialer role request is used, and it stops with a toast if the role is
            // unavailable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            }
            else {
                val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
                if (!roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                    Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show()
                    return
                }
                intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
            }
            // The package extra is added to whichever intent was chosen.
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
            permissionLauncher.launch(intent)
            // Set after launch, which works because the result callback runs later, after this
            // method returns.
            pendingAction = action
        }
    }

    fun showInterstitialAd(onCompleted: Runnable?) {
        // The placement name and enable key go to the ad library, and onCompleted is passed
        // through as the callback.
        AdsUtils.showInterstitial(
            context = this,
            keyToUse = configKeys?.interstitialEnableKey,
            placement = "call_screen_inters",
            onCompleted = onCompleted,
        )
    }

    companion object {
        fun start(
            activity: Activity,
            configKeys: ConfigKeys?,
            projectId: String,
            endPointId: String,
        ) {
            // The extra keys must match the ones onCreate reads back.
            Intent(activity, CallScreenMainActivity::class.java).also { intent ->
                intent.putExtra("configKeys", configKeys)
                intent.putExtra("projectId", projectId)
                intent.putExtra("endPointId", endPointId)
                activity.startActivity(intent)
            }
        }
    }
}
