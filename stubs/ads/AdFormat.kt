// Stand-in for the ad SDK's ad format type, shared by the ad-helper stand-ins and Unity's SCAR
// adapter (which uses it only as a type).
package ads

class AdFormat {
    enum class Type { NATIVE_LARGE }
    enum class Kind { NATIVE_BANNER }
}
