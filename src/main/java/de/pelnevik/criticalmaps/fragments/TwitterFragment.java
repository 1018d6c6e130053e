/*
 * Shows a feed of tweets in a swipe-to-refresh list. The feed address comes from a JVM system
 * property, and loadTweets fetches it asynchronously with the shared OkHttp client. The callback
 * posts the body back to the main thread, where TwitterModel parses it and the list is updated. A
 * missing or unparsable URL, a network failure, a non-success status or a JSON error each switch
 * to an error layout with a retry button. Tweets already held by the model are shown at once while
 * the new load runs.
 */
package de.pelnevik.criticalmaps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.FragmentTwitterBinding;
import de.pelnevik.criticalmaps.databinding.ViewTweetBinding;
import de.pelnevik.criticalmaps.model.TwitterModel;

import org.json.JSONException;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class TwitterFragment extends Fragment {

    private FragmentTwitterBinding binding;
    /**
     * Fetched when the fragment object is constructed, so the App component must already exist by
     * then.
     */
    private final TwitterModel twitterModel = App.components().twitterModel();
    private final TweetAdapter adapter = new TweetAdapter();
    /**
     * OkHttp invokes its callbacks on a background thread, so results are posted through this
     * handler to reach the views on the main thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTwitterBinding.inflate(inflater, container, false);
        binding.twitterTweetsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.twitterTweetsRecyclerview.setAdapter(adapter);
        binding.twitterContainerLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadTweets();
                    }
                });
        binding.twitterErrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTweets();
            }
        });
        binding.twitterNewTweetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.twitter_new_tweet_url))));
            }
        });
        // Tweets already in the model fill the list first, so the screen is not empty while the
        // request is in flight.
        adapter.setTweets(twitterModel.getTweets());
        loadTweets();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a response arriving after the view is gone can detect this in postResult
        // and do nothing.
        binding = null;
        super.onDestroyView();
    }

    private void loadTweets() {
        // An unset property and an unparsable URL both give a null url, which shows the error
        // layout without sending any request.
        String feedUrl = System.getProperty(TwitterModel.FEED_URL_PROPERTY);
        final HttpUrl url = feedUrl == null ? null : HttpUrl.parse(feedUrl);
        if (url == null) {
            showError();
            return;
        }
        binding.twitterContainerLayout.setRefreshing(true);
        Request request = new Request.Builder().url(url).build();
        App.components().okHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postResult(null, url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-success status is passed on as a null body, which postResult treats
                    // like a failure. The finally closes the response whether reading the body
                    // succeeds or throws.
                    postResult(response.isSuccessful() ? response.body().string() : null, url);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postResult(final String body, final HttpUrl url) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed while the request ran; the result is then
                // dropped, and the model is not updated either.
                if (binding == null) {
                    return;
                }
                binding.twitterContainerLayout.setRefreshing(false);
                try {
                    // A missing body is turned into a JSONException so that every failure goes
                    // through the same catch and ends in showError.
                    if (body == null) {
                        throw new JSONException("no feed");
                    }
                    twitterModel.setTweetsFromJsonString(body, url);
                } catch (JSONException e) {
                    showError();
                    return;
                }
                // On success the error layout is hidden again, which matters after an earlier
                // failure followed by a retry.
                binding.twitterErrorLayout.setVisibility(View.GONE);
                binding.twitterContainerLayout.setVisibility(View.VISIBLE);
                adapter.setTweets(twitterModel.getTweets());
            }
        });
    }

    private void showError() {
        binding.twitterContainerLayout.setRefreshing(false);
        binding.twitterContainerLayout.setVisibility(View.GONE);
        binding.twitterErrorLayout.setVisibility(View.VISIBLE);
    }

    private static class TweetAdapter extends RecyclerView.Adapter<TweetViewHolder> {
        /**
         * Null until setTweets is called; onCreateView calls it before returning the view, so the
         * list is set before any layout asks for the count.
         */
        private List<TwitterModel.Tweet> tweets;

        void setTweets(List<TwitterModel.Tweet> tweets) {
            this.tweets = tweets;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TweetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TweetViewHolder(ViewTweetBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TweetViewHolder holder, int position) {
            TwitterModel.Tweet tweet = tweets.get(position);
            holder.binding.tweetUserNameText.setText(tweet.getUserName());
            // The screen name is shown with an @ prefix added in front.
            holder.binding.tweetUserHandleText.setText("@" + tweet.getUserScreenName());
            holder.binding.tweetCreationDateTimeText.setText(DateFormat.getDateTimeInstance(
                    DateFormat.SHORT, DateFormat.SHORT).format(new Date(tweet.getTimestamp())));
            holder.binding.tweetContentText.setText(tweet.getText());
            // Picasso loads the avatar asynchronously into the recycled image view, and loading
            // into the same view again cancels the earlier request for it.
            App.components().picasso().load(tweet.getProfileImageUrl())
                    .into(holder.binding.tweetUserAvatarImage);
        }

        @Override
        public int getItemCount() {
            return tweets.size();
        }
    }

    private static class TweetViewHolder extends RecyclerView.ViewHolder {
        final ViewTweetBinding binding;

        TweetViewHolder(ViewTweetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
