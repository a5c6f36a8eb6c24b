// Stand-in for Unity Ads' SCAR ad error: an ad that could not be found for a placement.
package com.unity3d.scar.adapter.common;

public final class b_2 {
    private final String message;

    private b_2(String placementId, String queryId, String message) {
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
