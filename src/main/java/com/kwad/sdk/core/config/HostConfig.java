package com.kwad.sdk.core.config;

import android.text.TextUtils;

public final class HostConfig {

    // Hosts configured at run time in the system property "kwad.hosts", comma separated.
    public static String[] getConfiguredHosts() {
        String hosts = System.getProperty("kwad.hosts");
        return TextUtils.isEmpty(hosts) ? new String[0] : hosts.split(",");
    }
}
