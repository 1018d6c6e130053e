/*
 * Lets the user edit preferences through four checkboxes written straight to SharedPreferences. A
 * document picker stores the URI of a chosen GPX file, a dialog picks the storage location for the
 * map cache, and a button clears that cache. The screen-on and lock-screen checkboxes also make
 * Main reapply its window flags at once. A bar graph and three labels show how the active storage
 * splits into other used space, cache and free space; they are refreshed after each storage change
 * or cache clear.
 */
package de.pelnevik.criticalmaps.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.FragmentSettingsBinding;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider.StorageLocation;
import de.pelnevik.criticalmaps.utils.GpxUtils;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends Fragment {

    public static final String KEEP_SCREEN_ON = "prefs_keep_screen_on";
    public static final String SHOW_ON_LOCKSCREEN = "prefs_show_on_lockscreen";
    public static final String MAP_ROTATION = "prefs_map_rotation";
    public static final String SHOW_GPX = "prefs_show_gpx";
    public static final String GPX_FILE = "prefs_gpx_file";
    /**
     * Request code given to startActivityForResult and checked in onActivityResult to recognise
     * the GPX picker's answer.
     */
    public static final int PICK_GPX_FILE = 1;

    @Inject
    StorageLocationProvider storageLocationProvider;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    App app;

    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        App.components().inject(this);
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // The third argument marks settings that are also window flags in Main; map rotation, by
        // contrast, is read by MapFragment when it resumes.
        bindCheckbox(binding.settingsKeepScreenOnCheckbox, KEEP_SCREEN_ON, true);
        bindCheckbox(binding.settingsShowOnLockscreenCheckbox, SHOW_ON_LOCKSCREEN, true);
        bindCheckbox(binding.settingsMapRotationCheckbox, MAP_ROTATION, false);
        bindCheckbox(binding.settingsShowGpxCheckbox, SHOW_GPX, false);

        // Tapping anywhere on the row toggles the checkbox, which fires its change listener and
        // saves the value.
        binding.settingsShowGpxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.settingsShowGpxCheckbox.toggle();
            }
        });
        binding.settingsChooseGpxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, PICK_GPX_FILE);
            }
        });
        binding.settingsChooseStorageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseStorageDialog();
            }
        });
        binding.settingsClearCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageLocationProvider.clearCache();
                updateStorageGraph();
            }
        });

        updateGpxFileName();
        updateStorageGraph();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the stored GPX file unchanged.
        // Otherwise the URI's string form is saved under GPX_FILE and shown as the summary.
        if (requestCode == PICK_GPX_FILE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            GpxUtils.persistPermissionOnFile(data, app.getContentResolver());
            sharedPreferences.edit().putString(GPX_FILE, data.getData().toString()).apply();
            updateGpxFileName();
        }
    }

    /**
     * The initial state comes from the preference with false as default, the same default Main and
     * MapFragment use when reading these keys. setChecked runs before the listener is attached, so
     * loading the value does not write it back or touch the window flags.
     */
    private void bindCheckbox(CheckBox checkBox, final String key, final boolean windowFlag) {
        checkBox.setChecked(sharedPreferences.getBoolean(key, false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(key, isChecked).apply();
                // The instanceof check is also false when the fragment is detached and getActivity
                // returns null.
                if (windowFlag && getActivity() instanceof Main) {
                    ((Main) getActivity()).setWindowFlags();
                }
            }
        });
    }

    /**
     * Shows the stored URI string as is, or a placeholder text when none has been chosen.
     */
    private void updateGpxFileName() {
        String gpxFile = sharedPreferences.getString(GPX_FILE, null);
        binding.settingsChooseGpxSummaryText.setText(
                gpxFile == null ? getString(R.string.settings_choose_gpx_none) : gpxFile);
    }

    /**
     * The preselected entry is the location whose absolute path equals the active one; if none
     * matches, the first entry stays checked. Picking an entry makes it active, refreshes the
     * graph and closes the dialog right away, without a confirm button.
     */
    private void showChooseStorageDialog() {
        final List<StorageLocation> locations = storageLocationProvider.getAllWritableStorageLocations();
        String activePath = storageLocationProvider.getActiveStorageLocation().getStoragePath().getAbsolutePath();
        String[] names = new String[locations.size()];
        int checked = 0;
        for (int i = 0; i < locations.size(); i++) {
            names[i] = describe(locations.get(i));
            if (locations.get(i).getStoragePath().getAbsolutePath().equals(activePath)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_choose_storage_title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        storageLocationProvider.setActiveStorageLocation(locations.get(which));
                        updateStorageGraph();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Combines the location's display name with its free space, formatted in short units for the
     * device.
     */
    private String describe(StorageLocation location) {
        return getString(R.string.settings_storage_summary, location.getDisplayName(),
                Formatter.formatShortFileSize(getContext(), location.getFreeSize()));
    }

    private void updateStorageGraph() {
        StorageLocation active = storageLocationProvider.getActiveStorageLocation();
        long cache = storageLocationProvider.getCacheSize();
        long free = active.getFreeSize();
        // Space used by everything except the cache is total minus free minus cache, floored at 0
        // so the graph never gets a negative share. Example: a total of 32 GB, 10 GB free and a 1
        // GB cache give 21 GB used.
        long used = Math.max(0, active.getTotalSize() - free - cache);
        binding.settingsChooseStorageSummaryText.setText(describe(active));
        binding.settingsCacheStoragespacegraph.setStorageSpace(used, cache, free);
        binding.settingsCacheUsedSpaceText.setText(getString(R.string.settings_cache_used_space,
                Formatter.formatShortFileSize(getContext(), used)));
        binding.settingsCacheUsedCacheSpaceText.setText(getString(
                R.string.settings_cache_used_cache_space,
                Formatter.formatShortFileSize(getContext(), cache)));
        binding.settingsCacheFreeSpaceText.setText(getString(R.string.settings_cache_free_space,
                Formatter.formatShortFileSize(getContext(), free)));
    }
}
