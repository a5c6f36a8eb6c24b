/*
 * Keys only add their own bytes to a digest they are handed, so several keys can feed one digest
 * in turn.
 */
package imageload;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Anything that writes itself into a cache key digest; key strings are encoded in CHARSET.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);
}
