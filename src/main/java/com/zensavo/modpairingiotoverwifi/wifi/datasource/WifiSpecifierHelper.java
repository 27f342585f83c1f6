/*
 * Gathers one-line static helpers that forward to Android platform calls: building a
 * WifiNetworkSpecifier step by step, setting a trace counter, enabling TLS session tickets and
 * finding text cursor positions. Callers create the builder with createSpecifierBuilder and then
 * pass it to the apply methods, which change it in place.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource;

import android.net.MacAddress;
import android.net.ssl.SSLSockets;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.PatternMatcher;
import android.os.Trace;
import android.text.TextPaint;

import javax.net.ssl.SSLSocket;

/**
 * Static wrappers around platform API calls.
 */
public abstract class WifiSpecifierHelper {
    public static int previousTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // Cursor option 2 is Paint.CURSOR_BEFORE, with left-to-right direction and a context from
        // 0 to contextEnd, so this returns the valid cursor position before offset.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static WifiNetworkSpecifier.Builder createSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    public static void setTraceCounter(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    public static void applyBssid(WifiNetworkSpecifier.Builder builder, MacAddress macAddress) {
        builder.setBssid(macAddress);
    }

    public static void applySsid(WifiNetworkSpecifier.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }
    public static void applySsidPattern(WifiNetworkSpecifier.Builder builder, PatternMatcher pattern) {
        builder.setSsidPattern(pattern);
    }

    public static void applyWpa2Passphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }

    public static void applyWpa3Passphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        builder.setWpa3Passphrase(passphrase);
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static int nextTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        // Option 0 is Paint.CURSOR_AFTER, giving the valid cursor position after offset within the
        // same context.
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }
}
