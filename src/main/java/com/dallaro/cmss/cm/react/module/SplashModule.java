/*
 * Exposes two JavaScript calls, under the name SplashScreen, that show or close the loading dialog
 * on the current activity by delegating to LoadingPage.
 */
package com.dallaro.cmss.cm.react.module;

import android.support.v4.app.FragmentActivity;

import com.dallaro.cmss.cm.utils.LoadingPage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

public class SplashModule extends ReactContextBaseJavaModule {

    public SplashModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return "SplashScreen";
    }

    @ReactMethod
    public void showLoadingPage() {
        // getCurrentActivity may return null, and show then returns without doing anything.
        LoadingPage.show((FragmentActivity) getCurrentActivity());
    }

    @ReactMethod
    public void closeLoadingPage() {
        // A null activity makes hide fall back to the activity remembered by the last show.
        LoadingPage.hide((FragmentActivity) getCurrentActivity());
    }
}
