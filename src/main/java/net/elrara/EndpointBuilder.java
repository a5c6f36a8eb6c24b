/*
 * A stateless singleton that builds one address from fixed string pieces. getHost calls
 * buildFullUrl with an empty domain, which joins a scheme from getProtocol, two slashes and
 * getWwwHost; getWwwHost nests getDomainLabel, getLabelBody, getLabelTail and getLabelSuffix, and
 * getHost then appends a dot and getTld.
 */
package net.elrara;

/** Assembles the address piece by piece. */
public final class EndpointBuilder {
    public static final EndpointBuilder instance = new EndpointBuilder();

    public String getTld() {
        return "example";
    }

    public String getLabelTail() {
        return "host" + getLabelSuffix();
    }

    public String getLabelSuffix() {
        return "ing";
    }

    public String getLabelBody() {
        return "demo" + getLabelTail();
    }

    public String getDomainLabel() {
        return String.valueOf(8) + getLabelBody();
    }

    public String getProtocol() {
        return "ps" + ':';
    }

    public String getWwwHost(String domain) {
        String www = "";
        for (int i = 0; i < 3; i++) {
            www += "w";
        }
        String host = www + ".";
        // The domain goes straight between the dot and the label with no separator, so the empty
        // domain from getHost leaves the label right after the dot.
        host += domain;
        return host + getDomainLabel();
    }

    public String buildFullUrl(String domain) {
        String url = "h";
        for (int i = 0; i < 2; i++) {
            url += "t";
        }
        url += getProtocol();
        for (int i = 0; i < 2; i++) {
            url += "/";
        }
        return url + getWwwHost(domain);
    }

    public String getHost() {
        String base = buildFullUrl("");
        String tld = getTld();
        return base + "." + tld;
    }
}
