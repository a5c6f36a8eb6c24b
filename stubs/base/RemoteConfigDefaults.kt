// Stand-in for the ad-helper library's remote-config defaults: the values the app runs with while
// no remote config is fetched (none is reachable here).
package base

object RemoteConfigDefaults {
    fun defaults(): Map<String, Any> = mapOf(
        "subscribe_enable" to true,
        "show_paywall_after_tutor_inters" to false,
        "onboarding" to false,
        "rate_start_point" to 3,
        "rate_click_frequency" to 4,
        "privacy_policy_url" to "https://example.com/privacy",
    )
}
