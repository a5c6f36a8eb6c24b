/*
 * Names two pixel formats with DEFAULT fixed to PREFER_ARGB_8888; allValues returns a new array
 * each call.
 */
package imageload;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    public static DecodeFormat[] allValues() {
        return new DecodeFormat[] {PREFER_ARGB_8888, PREFER_RGB_565};
    }
}
