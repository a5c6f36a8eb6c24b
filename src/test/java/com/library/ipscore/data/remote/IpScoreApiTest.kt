/*
 * Runs the Java Retrofit interfaces IpApi and IpScoreApi against a MockWebServer. It checks the
 * request paths they build and the responses they hand back, including a failed one.
 */
package com.library.ipscore.data.remote

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class IpScoreApiTest {
    private val server = MockWebServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    // The interfaces are Java with Retrofit's suspend shape: the continuation comes last.
    private fun <T> call(request: (Continuation<T>) -> Any?): T = runBlocking {
        // The lambda receives the continuation. If the interface returns COROUTINE_SUSPENDED, the
        // coroutine waits for Retrofit to resume it; otherwise the returned value is the result.
        // Either way, runBlocking holds the test thread until then.
        suspendCoroutineUninterceptedOrReturn { request(it) }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun bothApisReachTheirPathsAndHandBackAFailedResponse() {
        // Responses are served in enqueue order, so the first call gets the JSON body and the
        // second call gets the 500.
        server.enqueue(MockResponse().setBody("""{"ip":"203.0.113.7"}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        val address = call { retrofit.create(IpApi::class.java).getIpAddress("k1", it) }
        assertEquals("/json?key=k1", server.takeRequest().path)
        assertEquals("203.0.113.7", address.body()!!.ip)

        val score = call { retrofit.create(IpScoreApi::class.java).getIpScore("k2", "203.0.113.7", it) }
        assertEquals("/k2/203.0.113.7", server.takeRequest().path)
        // The 500 comes back as a Response carrying that code rather than as a thrown error.
        assertEquals(500, score.code())
    }
}
