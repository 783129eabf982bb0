/*
 * Exposes a single JavaScript-callable SM4 encryption call whose result or error comes back
 * through a promise.
 */
package com.dallaro.cmss.cm.react.module;

import android.util.Base64;

import com.dallaro.cmss.cm.BuildConfig;
import com.dallaro.cmss.cm.utils.sm4.SM4;
import com.dallaro.cmss.cm.utils.sm4.SM4_Context;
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
        // JavaScript reaches this module by this exact name, so renaming it breaks every caller.
        return "SM4Module";
    }

    /**
     * Encrypts the UTF-8 bytes of str with SM4 (ECB, PKCS#7 padding) under BuildConfig.ms4Key and
     * resolves the Base64 text.
     */
    @ReactMethod
    public void encode(String str, Promise promise) {
        try {
            // A new context per call means no key state is carried over between calls.
            SM4_Context ctx = new SM4_Context();
            // Key setup on ctx must run before cryptEcb, which reads the same context.
            SM4.setKeyEnc(ctx, BuildConfig.ms4Key.getBytes("UTF-8"));
            byte[] encrypted = SM4.cryptEcb(ctx, str.getBytes("UTF-8"));
            promise.resolve(Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, including a null str, rejects the promise with code "500" and the
            // exception instead of resolving it.
            promise.reject("500", e);
        }
    }
}
