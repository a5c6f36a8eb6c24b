/*
 * Downloads a sound from a URL and applies it as the default ringtone, alarm or notification
 * sound, shares it, or assigns it to a picked contact. saveSound is the entry point: on an IO
 * coroutine it calls downloadSoundFile, which stores the file, records its path in tempAudio and
 * reports success through a callback, then branches on the action type. The setting actions pass
 * through checkWriteSettingsThen and saveToGallery, which copies the file into MediaStore so the
 * system is given that uri. The contact action takes two steps: pickContact opens the picker, and
 * onActivityResult later reads tempAudio, so it relies on a download having succeeded first.
 */
package com.example.ringtonemodule

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.ringtone.databinding.ActivityRingtoneBinding
import app.ringtone.res.StringRes
import com.example.ringtonemodule.data.Sound
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import ads.AdUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import permissions.PermissionRequesters
import ringtone.ui.PermissionDialog
import androidx.core.os.BundleCompat
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * One instance shares a single tempAudio path across downloads and the later contact result, so
 * the most recent successful download is the file every later action uses.
 */
class RingtoneXmlMainActivity : AppCompatActivity() {
    private val permissionRequester: PermissionRequester = PermissionRequesters.createForActivity(this)
    companion object {
        // Passes the keys as a parcelable extra under "configKeys", the same name onCreate reads
        // back.
        fun start(activity: Activity, configKeys: ConfigKeys) {
            val intent = Intent(activity, RingtoneXmlMainActivity::class.java).apply {
                putExtra("configKeys", configKeys)
            }
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityRingtoneBinding
    private val requestCode = 1
    /**
     * Stays null when the activity is started without the extra; the native ad then receives a
     * null enable key.
     */
    var configKeys: ConfigKeys? = null
    /**
     * Set only by downloadSoundFile on success; reading it before any successful download throws
     * because it is lateinit.
     */
    lateinit var tempAudio: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BundleCompat picks the typed or untyped getParcelable call to suit the running API
        // level.
        configKeys = intent.extras?.let {
            BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java)
        }
        binding = ActivityRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        attachAd {
            attachNative(
                binding.adContainer.adContainer,
                AdUnit.AdFormat.NATIVE_BANNER,
                configKeys?.nativeEnableKey
            )
        }
    }


    /**
     * Runs on the caller's thread and invokes onResponse before returning, so in saveSound the
     * whole action chain runs inside the IO coroutine.
     */
    fun downloadSoundFile(
        fileUrl: String,
        cacheDir: File,
        soundName: String, onResponse: (Boolean) -> Unit
    ) {
        var count: Int
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val audioFile = File(
                cacheDir,
                "$soundName.mp3"
            )
            // A file already present under the final name is reused with no network request, and
            // tempAudio is pointed at it as for a fresh download.
            if (audioFile.exists()) {
                tempAudio = audioFile.absolutePath
                onResponse(true)
                return
            }
            // A malformed URL or a failed connection throws here and is handled by the catch at
            // the end.
            val url = URL(fileUrl)

            val connection = url.openStream()
            val input = DataInputStream(connection)
            val data = ByteArray(bufferSize)
            // Written under a temporary name and renamed once complete, so an interrupted download
            // is never taken for the cached file.
            val partFile = File(cacheDir, "$soundName.mp3.part")
            val output = FileOutputStream(partFile)

            // Reads up to bufferSize (1024) bytes per pass. A 3000-byte body takes three passes:
            // 1024, 1024 and 952. Both streams are closed when the copy ends or fails.
            input.use {
                output.use {
                    while (input.read(data).also { count = it } > 0) {
                        output.write(data, 0, count)
                    }
                }
            }
            // Only after the copy finishes does the file take the final name that the cache check
            // above looks for.
            partFile.renameTo(audioFile)
            tempAudio = audioFile.absolutePath
            onResponse(true)
        } catch (e: Throwable) {
            onResponse(false)
            return
        }
    }

    /**
     * Returns the contact's _ID from the first row, or -1 when the query returns no cursor or no
     * rows; the cursor is closed either way.
     */
    fun queryContactId(lookupUri: Uri): Long {
        val projection = arrayOf(ContactsContract.Contacts._ID)
        contentResolver.query(lookupUri, projection, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                return cursor.getLong(index)
            }
        }
        return -1
    }


    /**
     * The system screen opened here is scoped to this package; nothing happens if the dialog
     * reports false.
     */
    private fun showImportantNotice() {
        PermissionDialog.show(this) { proceed ->
            if (proceed) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + applicationContext.packageName)
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Initialised when the activity is constructed, so it is set before downloadSoundFile can
     * allocate its buffer.
     */
    val bufferSize: Int = 1024

    fun checkWriteSettingsThen(runnable: Runnable?) {
        // Runs the action only when this app may modify system settings, otherwise asks the user first
        if (Settings.System.canWrite(this)) {
            runIfNotNull(runnable)
        } else {
            // The runnable is dropped rather than queued, so the user has to repeat the action
            // after granting the permission.
            showImportantNotice()
        }
    }


    /** The system plays the MediaStore copy of the file; the app's own files are private. */
    private fun setAsRingtone(audioFile: File) {
        checkWriteSettingsThen {
            RingtoneManager.setActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_RINGTONE,
                saveToGallery(audioFile)
            )
            // The toast is moved to the main thread because this block can run on the IO coroutine
            // started by saveSound.
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@RingtoneXmlMainActivity,
                    getString(StringRes.ringtone_set), Toast.LENGTH_SHORT
                ).show()

            }
        }
    }

    private fun runIfNotNull(runnable: Runnable?) {
        runnable?.run()
    }

    /**
     * The result returns to onActivityResult tagged with requestCode 1, which is how that method
     * tells this pick apart.
     */
    private fun pickContact(activity:Activity) {
        val intent =
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
        activity.startActivityForResult(
            intent, requestCode
        )
    }

    /**
     * Each call inserts a new row under Music and streams the file's bytes into it, returning the
     * row's uri, or null if the insert or the copy fails.
     */
    fun saveToGallery(
        filePath: File,
    ): Uri? {
        val resolver = applicationContext.contentResolver

        val audioCollection: Uri =
            MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )

        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, filePath.name)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
        }

        // The resolver may return null here, in which case no copy is attempted and null is
        // returned.
        val audioUri = resolver.insert(audioCollection, values)
        if (audioUri != null) {
            try {
                resolver.openOutputStream(audioUri)?.use { output ->
                    FileInputStream(filePath).use { input ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                Log.e("SaveToGallery", "Error copying file", e)
                return null
            }
        }
        return audioUri
    }


    /**
     * Valid types are "ringtone", "alarm", "notif", "share" and "contact"; any other value
     * downloads the file and then does nothing.
     */
    fun saveSound(sound: Sound, type: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Changes the Sound object itself, so "My Song" becomes "My_Song" and is stored as
            // "My_Song.mp3".
            if (sound.name.contains(" ")) sound.name = sound.name.replace(" ", "_")
            // From Android 10 on, the file goes to app-private internal storage; earlier versions
            // use the root of shared external storage.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applicationContext.filesDir.absolutePath
            } else {
                Environment.getExternalStorageDirectory().absolutePath
            }

            downloadSoundFile(
                fileUrl = sound.soundUri,
                cacheDir = File(path),
                soundName = sound.name
            ) { success ->
                if (success) {
                    // Checked again because the callback reads tempAudio rather than receiving the
                    // path directly.
                    val audioFile = File(tempAudio)
                    if (!audioFile.exists()) {
                        return@downloadSoundFile
                    }
                    try {
                        val authority = applicationContext.packageName + ".provider"
                        // Throws if the file lies outside the provider's configured paths, and the
                        // catch below then ends every branch, so no action runs on a file the
                        // provider cannot expose.
                        val audioUri = FileProvider.getUriForFile(this@RingtoneXmlMainActivity, authority, audioFile)
                        audioUri.path!!
                        when (type) {
                            "ringtone" -> {
                                runAfterAdLoad(type) {
                                    setAsRingtone(audioFile)
                                }
                            }

                            "alarm" -> {
                                runAfterAdLoad(type) {
                                    checkWriteSettingsThen {
                                        // The alarm, like the ringtone and notification, uses a
                                        // MediaStore copy of the file, which the system can read.
                                        val value = saveToGallery(audioFile)
                                        RingtoneManager.setActualDefaultRingtoneUri(
                                            this@RingtoneXmlMainActivity,
                                            RingtoneManager.TYPE_ALARM,
                                            value
                                        )
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            Toast.makeText(
                                                this@RingtoneXmlMainActivity,
                                                getString(StringRes.alarm_set),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            }

                            "notif" -> {
                                runAfterAdLoad(type) {
                                    checkWriteSettingsThen {
                                        RingtoneManager.setActualDefaultRingtoneUri(
                                            this@RingtoneXmlMainActivity,
                                            RingtoneManager.TYPE_NOTIFICATION,
                                            saveToGallery(audioFile)
                                        )
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            Toast.makeText(
                                                this@RingtoneXmlMainActivity,
                                                getString(StringRes.notification_set),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            }

                            "share" -> {
                                // Sharing starts an activity, so it is moved to the main thread.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    shareFile(audioFile)
                                }
                            }

                            "contact" -> {
                                // The contact is not changed here; this only asks for permission
                                // and opens the picker, and onActivityResult assigns the sound
                                // later.
                                runAfterAdLoad(type) {
                                    checkWriteSettingsThen {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            requestContactsPermission(Runnable {
                                                pickContact(this@RingtoneXmlMainActivity)
                                            })
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The receiving app gets temporary read access through the read-uri flag rather than a direct
     * file path.
     */
    private fun shareFile(audioFile: File) {
        val authority = applicationContext.packageName + ".provider"
        val audioUri = FileProvider.getUriForFile(this@RingtoneXmlMainActivity, authority, audioFile)
        val share = Intent(Intent.ACTION_SEND)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.type = "audio/mpeg"
        share.putExtra(Intent.EXTRA_STREAM, audioUri)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(share)
    }

    /**
     * Calls the block immediately on the current thread; the type string is not read.
     */
    private fun runAfterAdLoad(value: String, function: () -> Unit) {
        function()
    }


    private fun requestContactsPermission(runnable: Runnable?) {

        val permissionCallback: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                runnable?.run()
            }
            // A denial leaves the runnable unrun, so no picker opens.
            override fun onPermissionDenied(deniedPermissions: List<String>) {
            }
        }
        // Both branches request the same two contact permissions with the same denial message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setPermissionListener(permissionCallback)
                .setDeniedMessage(StringRes.ringtone_module_denied_text)
                .setPermissions(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
                .check()
        } else {
            TedPermission.create()
                .setPermissionListener(permissionCallback)
                .setDeniedMessage(StringRes.ringtone_module_denied_text)
                .setPermissions(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
                .check()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A cancelled pick ends here without touching tempAudio or MediaStore.
            if (RESULT_OK == resultCode) {
                val contactData = data?.data
                if (contactData == null) return
                try {
                    // tempAudio holds the last file downloaded successfully. If no download has
                    // succeeded yet, the read throws and the catch below swallows it. The contact
                    // gets the MediaStore copy, which the system can play.
                    val audioUri = saveToGallery(File(tempAudio)) ?: return

                    // The picked contact's own ringtone column holds the full uri string.
                    val values = ContentValues().apply {
                        put(
                            ContactsContract.Contacts.CUSTOM_RINGTONE,
                            audioUri.toString()
                        )
                    }
                    // The row is addressed by appending the id from queryContactId to the contacts
                    // uri; the result of update is not checked.
                    contentResolver.update(
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, queryContactId(contactData)),
                        values, null, null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
