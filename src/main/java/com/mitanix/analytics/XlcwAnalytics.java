/*
 * A lazily created singleton that scans every network interface, and each interface's addresses,
 * in enumeration order.
 */
package com.mitanix.analytics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class XlcwAnalytics {
    private static XlcwAnalytics instance;

    public static XlcwAnalytics getInstance() {
        if (instance == null) {
            instance = new XlcwAnalytics();
        }
        return instance;
    }

    /**
     * The device's first non-loopback IPv4 address, "" when it has none.
     */
    public String getIpv4Address() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped, so a device that has only those
                    // gets "".
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // An interface listing failure is printed and then falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
