/*
 * Parses a JSON array of feed posts into immutable Tweet objects and keeps them as the current
 * list. The list is replaced as a whole, and only after every post has parsed. Readers get a
 * read-only view. Each avatar address is resolved against the feed's URL with OkHttp's
 * HttpUrl.resolve, which gives null for a link it cannot resolve, and that null is stored as the
 * profile image.
 */
package de.pelnevik.criticalmaps.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The posts of the feed as last loaded.
 */
public class TwitterModel {

    public static final String FEED_URL_PROPERTY = "criticalmaps.feed.url";

    /**
     * Never changed in place: each successful parse assigns a new list.
     */
    private List<Tweet> tweets = new ArrayList<>();

    /**
     * Reads [{"name", "handle", "timestamp", "text", "avatar"}, ..]; an avatar address is taken
     * relative to the feed's. Throws before anything is kept.
     */
    public void setTweetsFromJsonString(String json, HttpUrl feedUrl) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<Tweet> parsed = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject post = array.getJSONObject(i);
            // A relative avatar path is joined to the feed URL's directory, while an absolute
            // avatar address replaces the feed URL entirely.
            HttpUrl avatar = feedUrl.resolve(post.getString("avatar"));
            parsed.add(new Tweet(post.getString("name"), post.getString("handle"),
                    post.getLong("timestamp"), post.getString("text"),
                    avatar == null ? null : avatar.toString()));
        }
        // Assigned only after the loop, so a JSONException from any post leaves the previous posts
        // in place.
        tweets = parsed;
    }

    public List<Tweet> getTweets() {
        // The view wraps the list that is current at call time. A later parse assigns a new list,
        // so a view taken earlier keeps showing the old posts.
        return Collections.unmodifiableList(tweets);
    }

    public static class Tweet {
        private final String userName;
        private final String userScreenName;
        private final long timestamp;
        private final String text;
        private final String profileImageUrl;

        public Tweet(String userName, String userScreenName, long timestamp, String text,
                     String profileImageUrl) {
            this.userName = userName;
            this.userScreenName = userScreenName;
            this.timestamp = timestamp;
            this.text = text;
            this.profileImageUrl = profileImageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserScreenName() {
            return userScreenName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getText() {
            return text;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }
    }
}
