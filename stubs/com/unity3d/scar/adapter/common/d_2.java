// Stand-in for Unity Ads' SCAR error handler, which k_2 tells of ads it cannot show.
package com.unity3d.scar.adapter.common;

public interface d_2 {
    void handleError(Object error);
}
