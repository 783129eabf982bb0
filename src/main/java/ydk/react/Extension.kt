package ydk.react

import android.annotation.SuppressLint

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ydk.core.utils.MapUtils
import ydk.react.utils.PromiseUtils

/**
 * ReadableMap转实体对象
 */
fun <T> ReadableMap.toObject(clazz: Class<T>): T {
    // Converts through a HashMap, so nested maps and arrays arrive as plain Java collections
    // before mapping.
    return MapUtils.toObject(toHashMap(), clazz)
}

/**
 * 订阅并返回结果到Promise上，请在预期弹出onError错误时调用
 *
 * @param promise RN的Promise
 * @param errorCode 错误码，默认500
 */
@SuppressLint("CheckResult")
fun <T> Observable<T>.subscribe(promise: Promise, errorCode: String = "500") {
    // The Disposable is dropped, so the subscription cannot be cancelled from here.
    subscribe(Consumer { data -> PromiseUtils.resolve(promise, data) },
        Consumer { error -> promise.reject(errorCode, error) })
}
