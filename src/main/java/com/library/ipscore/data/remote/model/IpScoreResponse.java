/*
 * success maps by field name; fraud_score needs SerializedName to reach fraudScore.
 */
package com.library.ipscore.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The risk score IpScoreApi gives an address.
 */
public final class IpScoreResponse {
    public boolean success;

    @SerializedName("fraud_score")
    public int fraudScore;
}
