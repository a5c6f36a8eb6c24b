/*
 * Nothing loads by itself: each loadContacts call runs one query and posts a fresh list. Observers
 * of contactsLiveData therefore get a replacement list, never a merge with the previous one.
 */
package viewmodels

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gitlab.dorrario.objects.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The device's phone numbers with their contact's name and photo, read off the main thread; an
 * empty list while READ_CONTACTS is not granted.
 */
class ContactViewModel(application: Application) : AndroidViewModel(application) {

    private val contacts = MutableLiveData<List<Contact?>>()
    val contactsLiveData: LiveData<List<Contact?>> get() = contacts

    fun loadContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            val result = ArrayList<Contact?>()
            // Checked on every call, so calling again after the permission is granted fills the
            // list.
            if (ContextCompat.checkSelfPermission(app, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                // The provider sorts by display name. A contact with several numbers appears once
                // per number.
                app.contentResolver.query(
                    Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI),
                    null, null, Phone.DISPLAY_NAME + " ASC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection: 0 is the name, 1 the number, 2 the
                        // photo URI. A null number becomes empty, while the name and photo may
                        // stay null.
                        result.add(Contact(cursor.getString(0), cursor.getString(1).orEmpty(), cursor.getString(2)))
                    }
                }
            }
            contacts.postValue(result)
        }
    }
}
