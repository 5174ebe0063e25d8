/*
 * Tests that UrlChecker.isTrustedUrl accepts built-in hosts and hosts added via the "kwad.hosts"
 * system property, and rejects lookalike, relative and malformed URLs.
 */
package com.kwad.sdk.core.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class UrlCheckerTest {

    @After
    public void clearHosts() {
        // System properties are JVM-wide, so this keeps configured hosts from leaking into other
        // tests.
        System.clearProperty("kwad.hosts");
    }

    @Test
    public void trustsBuiltInAndConfiguredHosts() {
        assertTrue(UrlChecker.isTrustedUrl("https://image-cdn.example/a.png"));
        assertTrue(UrlChecker.isTrustedUrl("https://CDN.Video-Host.example/v"));
        // A host that only ends with a trusted name, with no dot before it, must still be
        // rejected.
        assertFalse(UrlChecker.isTrustedUrl("https://badimage-cdn.example/a.png"));
        assertFalse(UrlChecker.isTrustedUrl("https://ads.partner.example/x"));
        // The ".partner.example" entry is expected to match subdomains such as
        // ads.partner.example.
        System.setProperty("kwad.hosts", "other.example,.partner.example");
        assertTrue(UrlChecker.isTrustedUrl("https://ads.partner.example/x"));
    }

    @Test
    public void rejectsEmptyRelativeAndMalformedUrls() {
        assertFalse(UrlChecker.isTrustedUrl(""));
        assertFalse(UrlChecker.isTrustedUrl("/image-cdn.example/a.png"));
        // The unescaped space is expected to make the URL fail parsing.
        assertFalse(UrlChecker.isTrustedUrl("https://image-cdn.example/a b"));
    }
}
