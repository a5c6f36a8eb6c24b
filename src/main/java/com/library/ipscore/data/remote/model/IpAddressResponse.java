/*
 * A single public field that the reply's "ip" key fills by name.
 */
package com.library.ipscore.data.remote.model;

/**
 * The caller's public address, as IpApi answers it.
 */
public final class IpAddressResponse {
    public String ip;
}
