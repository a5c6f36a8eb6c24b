// Stand-in for the ad SDK's native ad options.
package nativeads

class NativeAdOptions {
    enum class Type { NATIVE_BANNER }
}
