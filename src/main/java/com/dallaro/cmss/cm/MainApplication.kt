/*
 * Gives React Native its host, made once with the application and returned by getReactNativeHost
 * on every call. Developer support follows the debug build flag. The host's packages are the main
 * React package, built with this application's Fresco settings, followed by CustomPackage.
 */
package com.dallaro.cmss.cm

import android.app.Application

import com.dallaro.cmss.cm.react.CustomPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage

import ydk.react.FrescoConfig

class MainApplication : Application(), ReactApplication {

    private val reactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean = BuildConfig.DEBUG

        override fun getPackages(): List<ReactPackage> {
            // Inside the object expression, plain this is the host, so this@MainApplication is
            // needed to hand FrescoConfig the application.
            val config = MainPackageConfig.Builder()
                .setFrescoConfig(FrescoConfig.getConfig(this@MainApplication))
                .build()
            return listOf(MainReactPackage(config), CustomPackage())
        }
    }

    override fun getReactNativeHost(): ReactNativeHost = reactNativeHost
}
