/*
 * Declares one Retrofit suspend call whose path is built from both arguments, so key K and address
 * A request K/A. It returns the full Response around an IpScoreResponse.
 */
package com.library.ipscore.data.remote;

import kotlin.coroutines.Continuation;

import com.library.ipscore.data.remote.model.IpScoreResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IpScoreApi {

    @GET("{apiKey}/{ipAddress}")
    Object getIpScore(
            @Path("apiKey") String apiKey,
            @Path("ipAddress") String ipAddress,
            Continuation<? super Response<IpScoreResponse>> continuation
    );
}
