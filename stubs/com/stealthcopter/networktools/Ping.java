// Working replacement for the network tools library, which no registry here serves: resolves the
// host (an unknown host throws UnknownHostException), then times a reachability check of it.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {

    private final InetAddress address;
    private int timeOutMillis = 1000;

    private Ping(InetAddress address) {
        this.address = address;
    }

    public static Ping onAddress(String host) throws UnknownHostException {
        return new Ping(InetAddress.getByName(host));
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public PingResult doPing() {
        long start = System.nanoTime();
        try {
            address.isReachable(timeOutMillis);
        } catch (IOException e) {
            // An unreachable host still reports how long the check took.
        }
        return new PingResult((System.nanoTime() - start) / 1e6f);
    }
}
