/*
 * Declares one Retrofit suspend call, GET json?key=..., that returns the whole HTTP Response
 * around an IpAddressResponse so the status can be checked first.
 */
package com.library.ipscore.data.remote;

import kotlin.coroutines.Continuation;

import com.library.ipscore.data.remote.model.IpAddressResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {

    @GET("json")
    Object getIpAddress(
            @Query("key") String key,
            Continuation<? super Response<IpAddressResponse>> continuation
    );
}
