/*
 * Exposes a React Native method that reads this app's package info and resolves a map holding
 * versionName and versionCode.
 */
package com.dallaro.cmss.cm.react.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

open class CommonModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * 获取版本信息
     */
    @ReactMethod
    fun getVersionInfo(promise: Promise) {
        // Flags 0 asks for the basic package info only, which already holds both version fields.
        val info = reactContext.packageManager.getPackageInfo(reactContext.packageName, 0)
        val map = Arguments.createMap()
        map.putString("versionName", info.versionName)
        map.putInt("versionCode", info.versionCode)
        promise.resolve(map)
    }

    /**
     * JPush类型
     */
    fun Jpush(type: String, promise: Promise) {

    }

    override fun getName(): String {
        return "CommonModule"
    }
}
