package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.webkit.WebViewCompat;

public class i_2 {

    /**
     * Both overloads forward unchanged to WebViewCompat. Removal takes only the WebView and the
     * string, so that string must match the one used when adding.
     */
    public void a(@NonNull WebView webView, @NonNull String scriptResource) {
        WebViewCompat.removeWebMessageListener(webView, scriptResource);
    }

    public void a(@NonNull WebView webView, @NonNull String resource, @NonNull Set<String> verificationScriptURLs, @NonNull WebViewCompat.WebMessageListener callback) {
        WebViewCompat.addWebMessageListener(webView, resource, verificationScriptURLs, callback);
    }

}
