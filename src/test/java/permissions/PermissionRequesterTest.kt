/*
 * Drives PermissionRequester on a Robolectric ComponentActivity. Each test makes a request through
 * runWith and requestPermission, answers any system dialog by hand with answerDialog, then checks
 * the states handed to the callback, the shared PermissionRequester.stateFlow and the analytics
 * events. Firebase.analytics is made to return a mock through a static mock that is opened before
 * each test and closed after it. setUp keeps a fixed order: the activity is created, the requester
 * is made for it, and only then is the activity started and resumed.
 */
package permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyString
import org.mockito.ArgumentMatchers.eq
import org.mockito.ArgumentMatchers.isNull
import org.mockito.MockedStatic
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    private val analytics = mock(FirebaseAnalytics::class.java)
    /**
     * Mockito static mocks belong to the thread that opened them and must be closed; if one is
     * left open, the next test's mockStatic of the same class on this thread fails.
     */
    private lateinit var analyticsKt: MockedStatic<*>
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity
    private lateinit var requester: PermissionRequester
    private val results = mutableListOf<PermissionState>()

    @Before
    fun setUp() {
        // Firebase.analytics is the static getter of the file class AnalyticsKt.
        analyticsKt = mockStatic(Class.forName("com.google.firebase.analytics.AnalyticsKt"))
        analyticsKt.`when`<FirebaseAnalytics> { Firebase.analytics }.thenReturn(analytics)
        controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        activity = controller.get()
        // ComponentActivity refuses activity-result registrations once it is started, so anything
        // the requester registers must be in place before start().
        requester = PermissionRequesters.createForActivity(activity)
        controller.start().resume()
    }

    @After
    fun tearDown() = analyticsKt.close()

    private fun request(permission: Permission, ignoreRationale: Boolean = false) =
        requester.runWith { activity.requestPermission(permission, ignoreRationale) { results += it } }

    /** The dialog's answer, handed over as the system does, which also ends the pending request. */
    private fun answerDialog(granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        // Only one result is sent, so this assumes the last request asked for a single permission.
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        // dispatchRequestPermissionsResult is hidden from the SDK, hence the reflective call with
        // its exact parameter types, int then Intent.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    /**
     * single throws unless exactly one entry of the state map has this permission name.
     */
    private fun stateOf(permission: String) =
        PermissionRequester.stateFlow.value.entries.single { it.key.permission == permission }.value

    /**
     * verify expects exactly one such event, and getInt gives 0 for a missing reason, so reason 0
     * could not tell a missing reason from a real one.
     */
    private fun verifyLogged(name: String, reason: Int) =
        verify(analytics).logEvent(eq(name), org.mockito.ArgumentMatchers.argThat<Bundle> { it.getInt("reason") == reason })

    @Test
    fun alreadyGrantedIsNotAskedAgain() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // create returns a nullable type; the !! fails the test if it gives null for the camera
        // class.
        request(PermissionTypes.create(PermissionTypes.CameraPermission::class)!!)
        assertEquals(listOf(PermissionState.GrantedState), results)
        assertNull(shadowOf(activity).lastRequestedPermission)
        verify(analytics, never()).logEvent(anyString(), any())
    }

    @Test
    fun runtimeRequestGrantedFromTheDialog() {
        request(PermissionTypes.MicrophonePermission())
        answerDialog(granted = true)
        assertEquals(listOf(PermissionState.GrantedState), results)
        assertEquals(PermissionState.GrantedState, stateOf(Manifest.permission.RECORD_AUDIO))
        verifyLogged("MIC_PERM_GRANTED", reason = 1)
        verify(analytics).logEvent(eq("MIC_PERM_REQ"), isNull())
    }

    @Test
    fun aRequestMadeInTheCallbackGetsItsOwnResult() {
        // The camera request is made from inside the microphone callback. After the first answer,
        // the camera dialog must be the last one raised, and its own answer must reach a second
        // callback.
        requester.runWith {
            activity.requestPermission(PermissionTypes.MicrophonePermission()) {
                results += it
                request(PermissionTypes.CameraPermission())
            }
        }
        answerDialog(granted = true)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerDialog(granted = true)
        assertEquals(listOf(PermissionState.GrantedState, PermissionState.GrantedState), results)
    }

    @Test
    fun deniedWithoutRationaleIsPermanentThenAPendingRationaleBlocksTheDialog() {
        request(PermissionTypes.LocationPermission())
        answerDialog(granted = false)
        assertEquals(listOf(PermissionState.RationaleState(showRationale = true)), results)
        verifyLogged("LOCATION_PERM_DENIED", reason = 4)

        // With a rationale due for the camera, the request must end at once with showRationale
        // false and reason 2, and no dialog is raised: the last dialog is still the location one.
        shadowOf(activity.packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        request(PermissionTypes.CameraPermission())
        assertEquals(PermissionState.RationaleState(showRationale = false), results.last())
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        verifyLogged("CAMERA_PERM_DENIED", reason = 2)
    }

    @Test
    fun settingsOnlyPermissionIsRecheckedOnResume() {
        ShadowSettings.setCanDrawOverlays(false)
        request(PermissionTypes.OverlayPermission())
        assertEquals(listOf(PermissionState.RationaleState(showRationale = true)), results)
        verifyLogged("DRAW_OVER_PERM_DENIED", reason = 5)

        ShadowSettings.setCanDrawOverlays(true)
        // The changed setting is expected to be seen on the next resume: the pause and resume must
        // bring the stored state to granted and log reason 4.
        controller.pause().resume()
        assertEquals(PermissionState.GrantedState, stateOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
        verifyLogged("DRAW_OVER_PERM_GRANTED", reason = 4)
    }
}
