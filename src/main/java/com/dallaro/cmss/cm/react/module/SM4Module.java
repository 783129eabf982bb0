package com.dallaro.cmss.cm.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

public class SM4Module extends ReactContextBaseJavaModule {
    public SM4Module(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        // JavaScript looks this module up by this name.
        return "SM4Module";
    }

    /**
     * Resolves nothing on the promise, so a JavaScript caller awaiting it never settles.
     */
    @ReactMethod
    public void encode(String str, Promise promise) {

    }
}
