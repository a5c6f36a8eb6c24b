// Stand-in for Unity Ads' SCAR ad error: an ad that could not be found for a placement.
package com.unity3d.scar.adapter.common;

public final class b_2 {
    public final String placementId;
    public final String queryId;
    public final String message;

    public b_2(String placementId, String queryId, String message) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.message = message;
    }

    public static b_2 f(String placementId, String queryId, String message) {
        return new b_2(placementId, queryId, message);
    }

    @Override
    public String toString() {
        return message;
    }
}
