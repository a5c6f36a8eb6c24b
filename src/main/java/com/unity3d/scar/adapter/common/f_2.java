/*
 * Callback-based contract for an ad adapter. Methods a, b and c each end in an SdkCallback, f
 * places content in a RelativeLayout of the given width and height, and e takes an Activity with
 * an id and a placement id. In k_2, e shows the ad stored for that placement.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

import ads.AdFormat;
import ads.AdMetadata;
import sdk.SdkCallback;

public interface f_2 {
    void a(Context context, List list, SdkCallback callback);

    void f(Context context, RelativeLayout relativeLayout, AdMetadata metadata, int width, int height, g_2 listener);

    void d(Context context, AdMetadata metadata, i_2 listener);

    void c(Context context, String id, AdFormat format, SdkCallback callback);

    void g(Context context, AdMetadata metadata, h_2 listener);

    void b(Context context, boolean enabled, SdkCallback callback);

    void e(Activity activity, String id, String placementId);
}
