package app.graphics;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client, built with the timeouts of its settings.
 */
public final class NetworkClient {
    public final OkHttpClient client;

    public NetworkClient(ConnectionState settings) {
        client = new OkHttpClient.Builder()
                .connectTimeout(settings.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(settings.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(settings.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
