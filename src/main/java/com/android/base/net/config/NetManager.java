/*
 * Keeps one process-wide base URL and an ordered set of request headers, created lazily by
 * double-checked locking. Header writes and reads lock on the instance. Reads return a copy, so a
 * caller such as OkHttpProvider's interceptor can loop over it while other threads add or remove
 * headers.
 */
package com.android.base.net.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the base URL and the headers that every request of the RxJava stack carries.
 */
public class NetManager {

    /**
     * volatile ensures that threads skipping the synchronized block in getInstance see a fully
     * built instance.
     */
    private static volatile NetManager instance;

    private String baseUrl;
    /**
     * Insertion order is kept, and putting a name that is already present replaces its value in
     * its original position.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized void appendHeader(String name, String value) {
        headers.put(name, value);
    }

    public synchronized void removeHeader(String name) {
        headers.remove(name);
    }

    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }
}
