package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.Ad;
import ads.AdFormat;
import sdk.SdkAdapter;
import sdk.SdkCallback;

public abstract class k_2 implements f_2 {
    public Ad c;
    public d_2 d;
    public SdkAdapter a;
    /**
     * Ads are keyed by placement id. Because this is a ConcurrentHashMap, a null placement id
     * passed to e throws NullPointerException.
     */
    public Map b = new ConcurrentHashMap<>();

    /**
     * Field "a" is not assigned in this class, so it must be set before a, b or c is called.
     */
    public k_2(d_2 errorHandler) {
        this.d = errorHandler;
    }

    @Override
    public void a(Context context, List list, SdkCallback callback) {
        this.a.collectAll(context, list, callback);
    }

    @Override
    public void b(Context context, boolean enabled, SdkCallback callback) {
        this.a.collectWithFlag(context, enabled, callback);
    }

    @Override
    public void c(Context context, String id, AdFormat format, SdkCallback callback) {
        this.a.collect(context, id, format, callback);
    }

    @Override
    public void e(Activity activity, String id, String placementId) {
        // If no ad is stored for the placement, the error goes to d and c is left unchanged.
        final Ad ad = (Ad) this.b.get(placementId);
        if (ad == null) {
            this.d.handleError(b_2.f(placementId, id, "Could not find ad for placement '" + placementId + "'."));
            return;
        }
        // Field c keeps the last ad handed on for showing; run() shows this call's own ad, which a
        // later call cannot replace before the UI thread gets to it.
        this.c = ad;
        // The ad is shown on the UI thread
        l_2.a(new Runnable() {
            @Override
            public void run() {
                ad.show(activity);
            }
        });
    }
}
