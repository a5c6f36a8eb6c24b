// Stand-in for the ad SDK's ad unit formats.
package ads

class AdUnit {
    enum class AdFormat { NATIVE_BANNER }
}
