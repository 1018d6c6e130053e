/*
 * Declares the app's dependency graph. Its inject methods fill the @Inject fields of the main
 * activity, the sync service and three fragments. Its accessors hand out shared objects such as
 * the HTTP client, Picasso, the preferences and the storage provider. The nested Builder must
 * receive the App before build(), because the preferences and Picasso providers need it.
 */
package de.pelnevik.criticalmaps;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import de.pelnevik.criticalmaps.fragments.ChatFragment;
import de.pelnevik.criticalmaps.fragments.MapFragment;
import de.pelnevik.criticalmaps.fragments.SettingsFragment;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.model.TwitterModel;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;
import de.pelnevik.criticalmaps.service.ServerSyncService;

import okhttp3.OkHttpClient;

public interface AppComponent {
    void inject(Main activity);

    void inject(ServerSyncService service);

    void inject(MapFragment mapFragment);

    void inject(ChatFragment chatFragment);

    void inject(SettingsFragment settingsFragment);

    App app();

    Picasso picasso();

    OwnLocationModel ownLocationmodel();

    TwitterModel twitterModel();

    OkHttpClient okHttpClient();

    SharedPreferences sharedPreferences();

    StorageLocationProvider storageProvider();

    interface Builder {
        Builder app(App app);

        AppComponent build();
    }
}
