/*
 * Describes one named option: a non-empty key, a default value and an Updater that feeds the
 * option into a MessageDigest. Equality and hashing use the key alone, so two options with the
 * same key but different defaults count as equal. The key's bytes are encoded once and reused for
 * later digest updates.
 */
package imageload;

import java.security.MessageDigest;

public final class Option {

    public final String key;
    public final Object value;
    public final Updater updater;

    public static Option of(String key,Object defaultValue,Updater updater){
        return new Option(key, defaultValue, updater);
    }

    public Option(String key,Object value,Updater updater){
        // Glide's Preconditions throw on a null or empty key and on a null updater, so no Option
        // exists without both.
        this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }
    /**
     * Filled lazily by getKeyBytes and volatile so other threads see the array once set; two
     * threads racing here both encode the same key to equal bytes.
     */
    public volatile byte[] keyBytes;

    public static final Updater EMPTY_UPDATER =
            new Updater() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public static Updater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    public static Option keyOnly(String key) {
        return new Option(key, null,emptyUpdater());
    }

    public static Option withValue(String key, Object value) {
        return new Option(key, value,emptyUpdater());
    }

    public Object getValue() {
        return value;
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public void updateDigest(Object value, MessageDigest digest) {
        updater.update(getKeyBytes(), value, digest);
    }

    /**
     * Lets an option add its key bytes and a value to a digest.
     */
    public interface Updater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
