package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webkit.WebMessaging;

public class i_2 {

    /**
     * Both overloads forward unchanged to WebMessaging. Removal takes only the WebView and the
     * string, so that string must match the one used when adding.
     */
    public void a(@NonNull WebView webView, @NonNull String scriptResource) {
        WebMessaging.removeWebMessageListener(webView, scriptResource);
    }

    public void a(@NonNull WebView webView, @NonNull String resource, @NonNull Set<String> verificationScriptURLs, @NonNull WebMessaging.WebMessageListener callback) {
        WebMessaging.addWebMessageListener(webView, resource, verificationScriptURLs, callback);
    }

}
