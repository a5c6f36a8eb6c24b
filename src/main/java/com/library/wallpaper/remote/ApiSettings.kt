/*
 * Supplies the image API's host settings. It also wraps the Java Api's Continuation-taking calls
 * as Kotlin suspend functions that always pass the current key and image type.
 */
package com.library.wallpaper.remote

import com.library.wallpaper.data.model.ApiObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Where the image API is and the key it takes: settings of the host (system properties), read
 * when used, so that a run or a test points the app at its own server.
 */
object ApiSettings {
    /**
     * These two constants are property names, not values.
     */
    const val BASE_URL = "wallpaper.api.url"
    const val KEY = "wallpaper.api.key"
    const val IMAGE_TYPE = "photo"

    /**
     * Read on every access, so a changed property takes effect on the next call.
     */
    val baseUrl: String get() = System.getProperty(BASE_URL, "http://127.0.0.1:8089/")
    val key: String get() = System.getProperty(KEY, "local")
}

// Api is Java: Retrofit reads its trailing Continuation, and these make the calls suspend calls.
suspend fun Api.imageList(category: String): ApiObject = suspendCoroutineUninterceptedOrReturn {
    getImageList(ApiSettings.key, category, ApiSettings.IMAGE_TYPE, it)
}

suspend fun Api.randomImages(): ApiObject = suspendCoroutineUninterceptedOrReturn {
    getRandomImage(ApiSettings.key, ApiSettings.IMAGE_TYPE, it)
}
