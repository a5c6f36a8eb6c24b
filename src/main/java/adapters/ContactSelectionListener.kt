/*
 * Callback through which a contact list reports the whole current selection after each change.
 */
package adapters

import com.gitlab.dorrario.objects.Contact

interface ContactSelectionListener {
    fun onContactsSelected(listOfClicked: List<Contact?>)
}
