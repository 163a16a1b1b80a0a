/*
 * Builds the client with one timeout value applied to the connect, read and write phases, in
 * milliseconds. A header interceptor runs on every call. In debug builds, a logging interceptor is
 * added after it.
 */
package com.android.base.net.retrofit;

import com.android.base.net.config.NetManager;
import com.android.base.util.ConstantValue;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttp client of the RxJava stack: ConstantValue.TIMEOUT and the NetManager headers,
 * read at each request so later changes (the Authorization header after login) apply.
 */
public class OkHttpProvider {

    /**
     * Each call builds a new client, so clients from separate calls share no connections.
     */
    public static OkHttpClient getDefaultOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(ConstantValue.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(ConstantValue.TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(ConstantValue.TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // getHeaders returns a copy, so this loop is not disturbed when other threads
                    // call appendHeader or removeHeader.
                    for (Map.Entry<String, String> header : NetManager.getInstance().getHeaders().entrySet()) {
                        // OkHttp rejects a null header value, so a header stored with null is
                        // skipped rather than failing the request.
                        if (header.getValue() != null) {
                            // header() replaces any value of the same name already on the request,
                            // so a NetManager header overrides a per-call header of that name.
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                });
        // The BASIC level logs only the request line and the response status, size and time, not
        // headers or bodies.
        if (ConstantValue.DEBUG) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        }
        return builder.build();
    }
}
