/*
 * Shows the about screen and makes each of its three link buttons open a URL, taken from a string
 * resource, through an ACTION_VIEW intent.
 */
package de.pelnevik.criticalmaps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.FragmentAboutBinding;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);
        openOnClick(binding.aboutFacebookButton, R.string.about_facebook_url);
        openOnClick(binding.aboutGithubButton, R.string.about_github_url);
        openOnClick(binding.aboutTwitterButton, R.string.about_twitter_url);
        return binding.getRoot();
    }

    /**
     * The resource ID is captured by the listener and turned into a string with getString only on
     * tap, while the fragment is attached.
     */
    private void openOnClick(View button, final int url) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
            }
        });
    }
}
