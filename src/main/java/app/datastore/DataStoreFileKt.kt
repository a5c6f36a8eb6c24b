/*
 * Builds the path of a file named fileName in a datastore folder under the app's files directory,
 * the same for any Context.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String) = File(applicationContext.filesDir, "datastore/$fileName")
