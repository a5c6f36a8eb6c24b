/*
 * Each Hit carries only the image's id and its large-image address.
 */
package com.library.wallpaper.data.model

/** The image API's answer: the images found, each with its id and address. */
data class ApiObject(val total: Int, val hits: List<Hit>) {
    data class Hit(val id: Long, val largeImageURL: String)
}
