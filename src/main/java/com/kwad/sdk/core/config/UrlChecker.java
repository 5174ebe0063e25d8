/*
 * Decides whether a URL's host matches a host pattern from a fixed built-in array or from the
 * hosts HostConfig supplies. The URL is parsed with java.net.URI and its host is checked against
 * the built-in array first, then the configured list, both by the same suffix rule. Unparseable
 * input or a missing host gives false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;
import java.util.Locale;

public final class UrlChecker {

    private static final String[] trustedHosts = {"video-host.example", "#.com", "image-cdn.example"};

    private static boolean isTrustedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String trustedHost : trustedHosts) {
            if (hostMatches(host, trustedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive match: one leading dot is dropped, then the host must equal the pattern or
     * end with a dot plus it, so "a.example.com" matches ".example.com" but "badexample.com" does
     * not.
     */
    private static boolean hostMatches(String host, String pattern) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(pattern)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String p = pattern.toLowerCase(Locale.ROOT);
        if (p.startsWith(".")) {
            p = p.substring(1);
        }
        // A pattern of only "." is empty after stripping and matches nothing.
        if (p.isEmpty()) {
            return false;
        }
        return h.equals(p) || h.endsWith("." + p);
    }

    private static boolean matchesConfiguredHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String configuredHost : HostConfig.getConfiguredHosts()) {
            if (hostMatches(host, configuredHost)) {
                return true;
            }
        }
        return false;
    }

    // Matches the URL's host against the built-in list and the configured hosts.
    public static boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            URI uri = new URI(url);
            // URI.getHost returns null when the URL has no host, such as "mailto:x"; both checks
            // then return false.
            String host = uri.getHost();
            return isTrustedHost(host) || matchesConfiguredHost(host);
        } catch (Exception ignored) {

        }
        return false;
    }
}
