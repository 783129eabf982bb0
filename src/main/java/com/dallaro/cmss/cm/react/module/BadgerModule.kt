/*
 * Exposes a React Native method that clamps a badge count and applies it to the launcher icon. The
 * promise resolves with the clamped value, or is rejected with code 500 when the badge call
 * throws.
 */
package com.dallaro.cmss.cm.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import kotlin.math.max
import kotlin.math.min

import me.leolin.shortcutbadger.ShortcutBadger

open class BadgerModule(private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * 设置角标
     */
    @ReactMethod
    fun setBadgeCount(badgeCount: Int, promise: Promise) {
        //角标数量限制在0到99
        val badge = max(0, min(badgeCount, 99))
        try {
            //参数：上下文, 桌面图标角标的数量
            ShortcutBadger.applyCountOrThrow(reactContext, badge)
            // Resolves with the clamped value, so a request of 150 returns 99 and -3 returns 0.
            promise.resolve(badge)
        } catch (e: Exception) {
            promise.reject("500", e.message)
        }
    }

    override fun getName(): String {
        return "BadgerModule"
    }
}
