/*
 * Shared by the overview and the ringing screen: builds a bundled resource's URI, and shows a
 * background in whichever of an image or video view fits it.
 */
package com.gitlab.dorrario.fragments.calling

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.bumptech.glide.Glide

/** A resource bundled with the app, as a URI string the way backgrounds are stored. */
fun resourceUri(context: Context, type: String, name: String) =
    "android.resource://${context.packageName}/$type/$name"

/** Shows an image background, or a video one (type true) that plays in a loop. */
fun showBackground(image: ImageView, video: VideoView, background: String, type: Boolean) {
    image.visibility = if (type) View.GONE else View.VISIBLE
    video.visibility = if (type) View.VISIBLE else View.GONE
    if (type) {
        video.setVideoURI(Uri.parse(background))
        // Restarting on completion is what makes the loop; setting the listener again replaces the
        // earlier one.
        video.setOnCompletionListener { video.start() }
        video.start()
    } else {
        Glide.with(image).load(background).into(image)
    }
}
