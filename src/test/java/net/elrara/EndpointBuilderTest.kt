/*
 * Checks that EndpointBuilder's host parses as an https URI whose host is getWwwHost's result,
 * then a dot, then tld.
 */
package net.elrara

import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URI

class EndpointBuilderTest {
    // The address is checked piece by piece, never written out here.
    @Test
    fun hostIsASecureWwwAddressBuiltFromItsParts() {
        val builder = EndpointBuilder.instance
        val uri = URI(builder.host)
        assertEquals("https", uri.scheme)
        assertEquals(builder.getWwwHost("") + "." + builder.tld, uri.host)
    }
}
