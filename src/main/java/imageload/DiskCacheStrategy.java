/*
 * Names three disk caching choices; allValues returns a new array each call.
 */
package imageload;

public enum DiskCacheStrategy {
    SOURCE,
    TRANSFORMED,
    NONE;

    public static DiskCacheStrategy[] allValues() {
        return new DiskCacheStrategy[] {SOURCE, TRANSFORMED, NONE};
    }
}
