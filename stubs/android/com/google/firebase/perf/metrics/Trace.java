// Stand-in for Firebase Performance's custom trace (firebase-perf is not served): times start..stop and keeps its attributes locally, uploads nothing.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1L;
    private long durationNanos = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
        durationNanos = -1L;
    }

    public void stop() {
        if (startNanos >= 0L) {
            durationNanos = System.nanoTime() - startNanos;
            startNanos = -1L;
        }
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public String getName() {
        return name;
    }

    /** Nanoseconds between the last start and stop, or -1 while running or never stopped. */
    public long getDurationNanos() {
        return durationNanos;
    }
}
