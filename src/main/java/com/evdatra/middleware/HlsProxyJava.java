/*
 * Declares instance-level native methods that start and stop a server and send a notice.
 */
package com.evdatra.middleware;

public class HlsProxyJava {

    public native void startserver(String certdir, int port, String d3, String tid, String cas);

    public native int stopserver();

    public native void notice();

}
