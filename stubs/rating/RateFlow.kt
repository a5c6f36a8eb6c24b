// Stand-in for the ad-helper library's rate flow result: whether the rate prompt was shown.
package rating

class RateFlow {
    class AdResult(private val shown: Boolean) {
        fun isShown() = shown
    }
}
