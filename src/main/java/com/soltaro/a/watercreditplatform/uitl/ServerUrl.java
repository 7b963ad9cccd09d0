package com.soltaro.a.watercreditplatform.uitl;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend setting. When the Java system property {@code server.url} (for example
 * {@code http://127.0.0.1:8080}) is set, every backend address goes to that origin, keeping its
 * path and query. Unset or empty, addresses stay as written. The property is read on each use.
 * <p>
 * Add an instance to every OkHttpClient the app builds; use {@link #rewrite(String)} where a
 * backend address is handed to something that does not go through those clients.
 */
public class ServerUrl implements Interceptor {
    public static final String PROPERTY = "server.url";

    /** The address moved to the configured origin; unchanged when the setting is unset or the address is not http(s). */
    public static String rewrite(String url) {
        HttpUrl origin = origin();
        // Read on every call, so setting or clearing the property takes effect at once.
        if (origin == null || url == null) {
            return url;
        }
        // HttpUrl.parse returns null for addresses that are not http(s); those are returned as
        // written.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        return moveTo(parsed, origin).toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl origin = origin();
        if (origin == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(moveTo(request.url(), origin)).build());
    }

    private static HttpUrl origin() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // A value that is not an http(s) URL makes HttpUrl.get throw, so every request and rewrite
        // fails until it is corrected.
        return HttpUrl.get(value.trim());
    }

    private static HttpUrl moveTo(HttpUrl url, HttpUrl origin) {
        // Only scheme, host and port come from the origin; any path in the setting is ignored. The
        // port is set explicitly so the address's own port never survives.
        return url.newBuilder()
                .scheme(origin.scheme())
                .host(origin.host())
                .port(origin.port())
                .build();
    }
}
