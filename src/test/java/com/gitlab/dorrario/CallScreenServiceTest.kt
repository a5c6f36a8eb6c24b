/*
 * One Robolectric test plays telecom's part for CallScreenService, calling its in-call binder
 * directly. The service gets a mocked adapter and a ringing call, starts CallMainActivity, and the
 * test replays that intent and then checks the caller's name, number and video background. Each
 * control is checked through the adapter mock or the service's audio route: decline, accept,
 * speaker, mute, hold, keypad. Disconnecting the call must finish the activity, and destroying it
 * must leave no observers on CallRepository's calls.
 */
package com.gitlab.dorrario

import android.Manifest
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.ParcelableCall
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callscreen.res.ViewIds
import calls.CallRepository
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import com.gitlab.dorrario.data.ScreenDatabase
import com.gitlab.dorrario.objects.RoomObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.util.ReflectionHelpers
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallScreenServiceTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds the call telecom would send: id "1", the given state, a tel handle, and empty child
     * and conferenceable lists.
     */
    private fun call(state: Int) = ParcelableCall.ParcelableCallBuilder().setId("1").setState(state)
        .setHandle(Uri.fromParts("tel", "555-0102", null)).setChildCallIds(emptyList())
        .setConferenceableCallIds(emptyList()).createParcelableCall()

    @Test
    fun incomingCallShowsTheCallersScreenAndItsControlsWorkTheCall() {
        // Clears the database singleton so the row below goes into a new database for this test.
        ReflectionHelpers.setStaticField(ScreenDatabase::class.java, "instance", null)
        FakeContacts.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val video = "android.resource://${app.packageName}/raw/callscreen_video_1"
        // Stores a video background for the caller's number in digits only, while the call's
        // handle is "555-0102".
        runBlocking(Dispatchers.IO) { ScreenDatabase.getDatabase(app).screenDao().addRoomObject(RoomObject("5550102", video, true)) }

        // Telecom binds the service, hands it its adapter, then a ringing call.
        val service = Robolectric.setupService(CallScreenService::class.java)
        // Binding with the in-call action returns the IInCallService binder telecom would talk to.
        val telecom = service.onBind(Intent(InCallService.SERVICE_INTERFACE)) as IInCallService
        ReflectionHelpers.setField(service, "mPhone", null) // Robolectric's phone would keep telecom's adapter out
        val adapter = mock(IInCallAdapter::class.java)
        // Every call command the activity issues goes to this mock, so verify checks the exact
        // arguments sent.
        telecom.setInCallAdapter(adapter)
        telecom.addCall(call(Call.STATE_RINGING))
        // Idling lets the service handle the ringing call and start CallMainActivity, whose intent
        // is replayed next.
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(CallMainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get()
        // The caller's name comes from the contacts lookup and appears asynchronously.
        waitUntil { activity.find<TextView>(ViewIds.caller_name).text == "Bob Stone" }
        assertEquals("555-0102", activity.find<TextView>(ViewIds.calling_tel_no).text)
        assertEquals(View.VISIBLE, activity.find<View>(ViewIds.video_view_calling_screen).visibility)
        activity.find<View>(ViewIds.decline_call).performClick()
        verify(adapter).rejectCall("1", false, null)
        activity.find<View>(ViewIds.accept_call).performClick()
        verify(adapter).answerCall("1", 0)
        // Once the call is active the timer starts: one second shows "00:00:01", and two more give
        // "00:00:03".
        telecom.updateCall(call(Call.STATE_ACTIVE))

        waitUntil { activity.find<TextView>(ViewIds.call_interval).text == "00:00:01" }
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("00:00:03", activity.find<TextView>(ViewIds.call_interval).text)
        assertEquals("Bob Stone", activity.find<TextView>(ViewIds.calling_contact_name).text)
        assertEquals("555-0102", activity.find<TextView>(ViewIds.phone_number).text)
        assertEquals(View.VISIBLE, activity.find<View>(ViewIds.background_video).visibility)

        val routes = mutableListOf<Int>()
        val speaker = activity.find<View>(ViewIds.calling_speaker)
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()
        // Routes are recorded after the first, second and fourth taps: speaker, then Bluetooth
        // while a Bluetooth SCO device is connected, then earpiece after the device is removed and
        // two more taps.
        speaker.performClick().also { routes += service.callAudioState.route }
        audio.setOutputDevices(listOf(headset))
        speaker.performClick().also { routes += service.callAudioState.route }
        audio.setOutputDevices(emptyList())
        speaker.performClick()
        speaker.performClick().also { routes += service.callAudioState.route }
        assertEquals(listOf(CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_BLUETOOTH, CallAudioState.ROUTE_WIRED_OR_EARPIECE), routes)

        activity.find<View>(ViewIds.calling_mute).performClick()
        verify(adapter).mute(true)
        activity.find<View>(ViewIds.calling_hold).performClick()
        verify(adapter).holdCall("1")
        activity.find<View>(ViewIds.calling_keypad).performClick()
        assertEquals(View.VISIBLE, activity.find<View>(ViewIds.keypad_layout).visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // Keypad position 4 is the fifth key, '5', which is sent as a DTMF tone for call "1" and
        // shown in the dialed text.
        activity.find<RecyclerView>(ViewIds.keypad_recyclerview).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        verify(adapter).playDtmfTone("1", '5')
        assertEquals("5", activity.find<TextView>(ViewIds.keypad_dialed_text).text)
        // Up from the keypad lands on CallingFragment.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(ViewIds.CallingFragment,
            Navigation.findNavController(activity, ViewIds.nav_host_fragment_content_call_main).currentDestination?.id)

        telecom.updateCall(call(Call.STATE_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // A disconnected call finishes the activity.
        assertTrue(activity.isFinishing)
        controller.destroy()
        // After destroy no observers remain on the calls list, so the activity removed its own.
        assertFalse(CallRepository.calls().hasObservers())
    }
}
