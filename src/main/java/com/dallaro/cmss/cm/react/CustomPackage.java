/*
 * Supplies the app's own native modules to React Native: the bridge calls createNativeModules with
 * the application context and exposes each module to JavaScript under its getName value, while
 * createViewManagers registers no native UI components.
 */
package com.dallaro.cmss.cm.react;

import com.dallaro.cmss.cm.react.module.BadgerModule;
import com.dallaro.cmss.cm.react.module.CommonModule;
import com.dallaro.cmss.cm.react.module.SM4Module;
import com.dallaro.cmss.cm.react.module.SplashModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomPackage implements ReactPackage {
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // All four modules share the one context passed in; a new bridge module only becomes
        // callable from JavaScript once it is added to this list.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new SplashModule(reactContext));
        modules.add(new CommonModule(reactContext));
        modules.add(new SM4Module(reactContext));
        modules.add(new BadgerModule(reactContext));
        return modules;
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // No view managers are registered, so this package adds no native views.
        return Collections.emptyList();
    }
}
