/*
 * Names two color spaces; allValues returns a new two-element array on each call.
 */
package imageload;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;

    public static ColorSpace[] allValues() {
        return new ColorSpace[] {SRGB, DISPLAY_P3};
    }
}
