/*
 * Static factory methods for app-wide objects: an OkHttp client with 15-second connect and read
 * timeouts, the private "Main" preference file, and a Picasso instance that downloads images
 * through the given OkHttp client, so image loads share its timeouts.
 */
package de.pelnevik.criticalmaps;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppModule {

    private static final long TIMEOUT_SECONDS = 15;

    static OkHttpClient provideOKHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    static SharedPreferences provideSharedPreferences(App app) {
        return app.getSharedPreferences("Main", Context.MODE_PRIVATE);
    }

    static Picasso providePicasso(App app, OkHttpClient client) {
        return new Picasso.Builder(app).downloader(new OkHttp3Downloader(client)).build();
    }
}
