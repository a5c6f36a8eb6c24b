/*
 * Retrofit suspend calls on the same api/ endpoint that return the ApiObject body directly.
 * getImageList filters by category and image type, while getRandomImage sends only the key and
 * image type.
 */
package com.library.wallpaper.remote;

import kotlin.coroutines.Continuation;

import com.library.wallpaper.data.model.ApiObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {

    @GET("api/")
    Object getImageList(
            @Query("key") String key,
            @Query("category") String category,
            @Query("image_type") String image_type,
            Continuation<? super ApiObject> continuation
    );

    @GET("api/")
    Object getRandomImage(
            @Query("key") String key,
            @Query("image_type") String image_type,
            Continuation<? super ApiObject> continuation
    );
}
