/*
 * Gives edgelightconfig classes second names. BorderShape and Swatch name the same type, so a
 * value of one passes as the other.
 */
package app.qualarex

// The same classes under the names this package's callers use.
typealias AnimationType = edgelightconfig.AnimationDirection
typealias BorderShape = edgelightconfig.Sticker
typealias Swatch = edgelightconfig.Sticker
typealias PaletteStore = edgelightconfig.JalneTorPrefs
