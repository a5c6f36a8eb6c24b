/*
 * Test fixtures for contact lookups. FakeContacts answers contact queries from the fixed ROWS list
 * once install registers it under the contacts authority, and find fetches a view by id and throws
 * when the view is absent.
 */
package com.gitlab.dorrario

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import org.robolectric.Robolectric

/** The device's contacts provider, answering from a fixed list of (name, number). */
class FakeContacts : ContentProvider() {
    override fun onCreate() = true

    /**
     * Each requested column is filled from display_name or data1, and any other column gets null.
     * A null projection makes the !! throw.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply {
            // Only a phone_lookup URI filters, by the number in its last segment. It matches
            // through PhoneNumberUtils.compare rather than string equality. Every other URI gets
            // all three rows.
            val lookup = uri.pathSegments.first() == "phone_lookup"
            ROWS.filter { !lookup || PhoneNumberUtils.compare(it.second, uri.lastPathSegment) }.forEach { (name, number) ->
                addRow(projection!!.map { mapOf("display_name" to name, "data1" to number)[it] })
            }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val ROWS = listOf("Ann Lee" to "555-0101", "Bob Stone" to "555-0102", "Carl Ray" to "555 0103")

        fun install() = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
    }
}

fun <T : android.view.View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!
