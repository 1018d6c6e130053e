/*
 * Creates the shared dependency component in onCreate and hands it out through a static accessor,
 * which returns null until onCreate has run.
 */
package de.pelnevik.criticalmaps;

import android.app.Application;

public class App extends Application {

    private static AppComponent appComponent;

    public static AppComponent components() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().app(this).build();
    }
}
