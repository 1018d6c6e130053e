package de.pelnevik.criticalmaps.model;

import de.pelnevik.criticalmaps.App;

import java.util.UUID;

/**
 * The identifier that this device sends: new at each start of the app, the same while it runs.
 */
public class UserModel {

    private final String changingDeviceToken;

    public UserModel(App app) {
        // A random UUID, so each UserModel instance gets a token of its own.
        changingDeviceToken = UUID.randomUUID().toString();
    }

    public String getChangingDeviceToken() {
        return changingDeviceToken;
    }
}
