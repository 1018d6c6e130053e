/*
 * Hosts the app's single activity, where a navigation drawer swaps fragments into the content
 * frame. A one-time introduction overlay is dismissed and remembered in preferences, and the
 * screen-on and lock-screen window flags follow the settings. On creation it injects its fields,
 * restores or picks the first screen, starts location updates or asks for the location permission,
 * and starts the server sync service. It stops that service only when the activity is finishing.
 * The current screen's title is kept in screenTitle and carried across recreation through the
 * saved state bundle.
 */
package de.pelnevik.criticalmaps;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import de.pelnevik.criticalmaps.databinding.ActivityMainBinding;
import de.pelnevik.criticalmaps.fragments.AboutFragment;
import de.pelnevik.criticalmaps.fragments.ChatFragment;
import de.pelnevik.criticalmaps.fragments.MapFragment;
import de.pelnevik.criticalmaps.fragments.SettingsFragment;
import de.pelnevik.criticalmaps.fragments.TwitterFragment;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.service.ServerSyncService;

import javax.inject.Inject;

public class Main extends AppCompatActivity {

    /**
     * Preference key; once it is true, the introduction overlay stays hidden on later launches.
     */
    public static final String INTRODUCTION_ALREADY_SHOWN = "introduction_already_shown";
    /**
     * Bundle key for the title string resource ID of the screen being shown.
     */
    private static final String SCREEN_TITLE = "screen_title";

    @Inject
    PermissionCheckHandler permissionCheckHandler;

    @Inject
    LocationUpdateManager locationUpdateManager;

    @Inject
    SharedPreferences sharedPreferences;

    private ActivityMainBinding binding;
    /**
     * Holds the string resource ID of the current title, not its text; it stays 0 until showScreen
     * runs or the state is restored.
     */
    private int screenTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that sharedPreferences and the handlers are set before any code
        // below uses them.
        App.components().inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the drawer icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        binding.drawerNavigation.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        showScreen(item.getItemId());
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                        return true;
                    }
                });

        if (sharedPreferences.getBoolean(INTRODUCTION_ALREADY_SHOWN, false)) {
            binding.introductionView.setVisibility(View.GONE);
        } else {
            binding.introductionView.setVisibility(View.VISIBLE);
            binding.understandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPreferences.edit().putBoolean(INTRODUCTION_ALREADY_SHOWN, true).apply();
                    binding.introductionView.setVisibility(View.GONE);
                }
            });
        }

        // A null bundle means a fresh start, so the map is shown. After recreation the fragment
        // manager restores the previous fragment itself, and only the title has to be reapplied.
        if (savedInstanceState == null) {
            showScreen(R.id.navigation_map);
        } else {
            screenTitle = savedInstanceState.getInt(SCREEN_TITLE);
            getSupportActionBar().setTitle(screenTitle);
        }

        setWindowFlags();

        // Location updates start here only if the permission is already held; otherwise the answer
        // arrives later in onRequestPermissionsResult.
        if (permissionCheckHandler.checkLocationPermissionGranted(this)) {
            locationUpdateManager.initializeLocationManager();
        } else {
            permissionCheckHandler.requestLocationPermission(this);
        }

        ServerSyncService.startService(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == PermissionCheckHandler.PERMISSIONS_REQUEST_LOCATION) {
            permissionCheckHandler.handlePermissionResult(this, requestCode, grantResults);
            // announces the refusal when the permission was not granted
            locationUpdateManager.initializeLocationManager();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SCREEN_TITLE, screenTitle);
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false for a configuration change, so rotating the device keeps the sync
        // service running.
        if (isFinishing()) {
            ServerSyncService.stopService(this);
        }
        super.onDestroy();
    }

    /**
     * Keeps the screen on and shows over the lock screen as the settings say.
     */
    public void setWindowFlags() {
        setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                sharedPreferences.getBoolean(SettingsFragment.KEEP_SCREEN_ON, false));
        setWindowFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                sharedPreferences.getBoolean(SettingsFragment.SHOW_ON_LOCKSCREEN, false));
    }

    /**
     * Adds the flag when on is true and clears it otherwise, so switching a setting off takes
     * effect immediately.
     */
    private void setWindowFlag(int flag, boolean on) {
        if (on) {
            getWindow().addFlags(flag);
        } else {
            getWindow().clearFlags(flag);
        }
    }

    /**
     * Maps a drawer item ID to a new fragment and title, and any unmatched ID falls back to the
     * map screen. The title is stored in screenTitle for onSaveInstanceState, and the drawer item
     * is marked as checked to match.
     */
    private void showScreen(int navigationId) {
        Fragment fragment;
        int title;
        if (navigationId == R.id.navigation_chat) {
            fragment = new ChatFragment();
            title = R.string.section_chat;
        } else if (navigationId == R.id.navigation_twitter) {
            fragment = new TwitterFragment();
            title = R.string.section_twitter;
        } else if (navigationId == R.id.navigation_settings) {
            fragment = new SettingsFragment();
            title = R.string.section_settings;
        } else if (navigationId == R.id.navigation_about) {
            fragment = new AboutFragment();
            title = R.string.section_about;
        } else {
            fragment = new MapFragment();
            title = R.string.section_map;
        }
        // replace removes the fragment currently in the frame before adding the new one. Nothing
        // goes on the back stack, so Back does not return to the previous screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
        screenTitle = title;
        getSupportActionBar().setTitle(title);
        binding.drawerNavigation.setCheckedItem(navigationId);
    }
}
