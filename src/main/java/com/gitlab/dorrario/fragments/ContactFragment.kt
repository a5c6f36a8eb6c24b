/*
 * Lets the user pick contacts and stores each picked one as a screen row, using the background and
 * type passed in through navigation. Contacts load into a view model once the host activity grants
 * contacts permission, and that list feeds a recycler adapter, which reports selections back
 * through onContactsSelected. The search box filters the loaded list by name without changing it.
 * Confirming asks the activity for the default dialer, then writes each selected contact through
 * the screen view model, updating a row whose telNo matches or adding a new one.
 */
package com.gitlab.dorrario.fragments

import adapters.ContactSelectionListener
import adapters.ContactsAdapter
import databinding.FragmentContactBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import navargs.ContactFragmentArgs
import com.gitlab.dorrario.CallScreenMainActivity
import com.gitlab.dorrario.data.ScreenViewModel
import com.gitlab.dorrario.objects.Contact
import com.gitlab.dorrario.objects.RoomObject
import viewmodels.ContactViewModel
import com.helper.ads.library.core.utils.isAlive
import kotlin.properties.Delegates

class ContactFragment : Fragment(), ContactSelectionListener {

    private val args by navArgs<ContactFragmentArgs>()

    private var _binding: FragmentContactBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ContactsAdapter

    private lateinit var screenViewModel: ScreenViewModel
    private lateinit var contactViewModel: ContactViewModel

    /**
     * Replaced as a whole by each adapter callback; a null entry stops pushing at that point.
     */
    private var selectedContacts: List<Contact?> = mutableListOf()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     */
    private var type by Delegates.notNull<Boolean>()
    private lateinit var background: String
    private var customScreen by Delegates.notNull<Boolean>()

    override fun onContactsSelected(listOfClicked: List<Contact?>) {
        selectedContacts = listOfClicked;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this fragment instance, not to the activity.
        screenViewModel = ViewModelProvider(this).get(ScreenViewModel::class.java)
        contactViewModel = ViewModelProvider(this).get(ContactViewModel::class.java)

        type = args.type
        background = args.background
        customScreen = args.customScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each newly loaded list replaces the adapter contents in full, so any search filter shown
        // at that moment is dropped.
        contactViewModel.contactsLiveData.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }
        (activity as CallScreenMainActivity).requestContactsPermission { contactViewModel.loadContacts() }

        binding.descGoneBtn.setOnClickListener { onBackClicked(it) }

        adapter = ContactsAdapter(this)
        binding.contactRecycler.layoutManager = LinearLayoutManager(context)
        binding.contactRecycler.adapter = adapter

        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters the last loaded list by case-insensitive substring of the name, so "an"
            // keeps both "Anna" and "Dan". Contacts with a null name never match, and an empty
            // query keeps every named contact. If nothing has loaded yet, null is passed to the
            // adapter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val originalData = contactViewModel.contactsLiveData.value
                val filteredData = originalData?.filter { contact ->
                    contact?.name?.contains(s.toString(), ignoreCase = true) ?: false
                }
                adapter.updateData(filteredData)
            }

            override fun afterTextChanged(s: Editable?) {
                // Cleaning the search bar
                if (s.isNullOrEmpty()) {
                    // The watcher is detached while the text is reset, so setText does not call
                    // this method again in a loop.
                    binding.searchBox.removeTextChangedListener(this)
                    binding.searchBox.setText("")
                    binding.searchBox.addTextChangedListener(this)
                }
            }

        })

        binding.confirmGoneBtn.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClicked(view: View) {

        (activity as CallScreenMainActivity).requestDefaultDialer {
        }

        // Pushing does not wait for the dialer request, because that request's callback is empty.
        if (selectedContacts.isNotEmpty()) {
            val currentActivity = activity
            // Contacts are pushed only when the host activity is still present and is an
            // AppCompatActivity.
            if (currentActivity.isAlive() && currentActivity is AppCompatActivity) {
                pushContactsToScreen()
            }
        } else {
            Toast.makeText(context, "No Contact Selected", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The two branches differ only in their toast text. The bare return leaves this whole method
     * at the first null contact, so for [A, null, B] only A is pushed.
     */
    private fun pushContactsToScreen() {
        if (customScreen) {
            Toast.makeText(context, "Custom Screen Setting", Toast.LENGTH_SHORT).show()

            selectedContacts.forEach { contact ->
                contact?.let {
                    pushContact(contact)
                } ?: return
            }
        } else {
            Toast.makeText(context, "Prepared", Toast.LENGTH_SHORT).show()
            selectedContacts.forEach { contact ->
                contact?.let {
                    pushContact(contact)
                } ?: return
            }
        }
    }

    private fun pushContact(contact: Contact) {
        // Only hyphens are removed, so "555-123-4567" becomes "5551234567", while spaces or
        // parentheses stay in the number.
        val stripedNumber = contact.phoneNumber.replace("-", "")
        // Each call adds an observer that looks at the rows once and removes itself, so its own
        // write does not run it again: a matching telNo updates the row, otherwise a new one is added.
        screenViewModel.roomObjects.observe(viewLifecycleOwner, object : Observer<List<RoomObject>> {
            override fun onChanged(it: List<RoomObject>) {
            screenViewModel.roomObjects.removeObserver(this)
            // Stored numbers are compared as exact strings, and new rows are written in stripped
            // form, so a later push of the same contact finds its row.
            if (it.find { contactScr ->
                    contactScr.telNo.equals(stripedNumber)
                } != null) {
                screenViewModel.updateBackground(background, stripedNumber, type)
            } else {
                screenViewModel.addRoomObject(RoomObject(stripedNumber, background, type))
            }
        }})
    }
}
