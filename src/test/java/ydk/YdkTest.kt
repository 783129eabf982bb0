/*
 * Tests of the ydk helpers the app relies on. They cover reading a named node of YDK_CONFIG into a
 * config class, turning a React map into an entity, and settling a Promise from an RxJava
 * Observable. They also cover the Fresco disk cache settings that MainApplication hands to React
 * Native.
 */
package ydk

import com.dallaro.cmss.cm.Example
import com.dallaro.cmss.cm.MainApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage

import io.reactivex.Observable

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import ydk.bugly.BuglyConfig
import ydk.core.YdkConfig
import ydk.react.subscribe
import ydk.react.toObject
import ydk.share.AuthorizeData

@RunWith(RobolectricTestRunner::class)
class YdkTest {

    /**
     * Four of the seven fields are null, which the conversions below must handle.
     */
    private val user = AuthorizeData("7", "Li", null, null, "token", null, null)

    @Test
    fun buglyNodeOfTheConfig() {
        assertEquals(BuglyConfig("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY"),
            YdkConfig.getNode(BuglyConfig::class.java, "bugly"))
    }

    @Test
    fun readableMapToEntity() {
        // A map with only the three set keys equals user, so missing keys end up as null fields.
        assertEquals(user, JavaOnlyMap.of("userId", "7", "userName", "Li", "accessToken", "token")
            .toObject(AuthorizeData::class.java))
    }

    @Test
    fun observableSettlesThePromise() {
        val promise = mock(Promise::class.java)
        Observable.just(user).subscribe(promise)
        // The resolved map leaves out user's null fields.
        verify(promise).resolve(JavaOnlyMap.of("userId", "7", "userName", "Li", "accessToken", "token"))
        Observable.just(listOf(1, "a")).subscribe(promise)
        // The list arrives as an array, with 1 turned into 1.0 because every number becomes a
        // double.
        verify(promise).resolve(JavaOnlyArray.of(1.0, "a"))
        val error = IllegalStateException("no network")
        Observable.error<String>(error).subscribe(promise)
        // A failing Observable rejects with code "500" and the error itself.
        verify(promise).reject("500", error)
    }

    @Test
    fun frescoConfigIsHandedToReactNative() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The first package is MainReactPackage, following the order of MainApplication's list.
        // Its private mConfig field is read by reflection.
        val config = MainReactPackage::class.java.getDeclaredField("mConfig").apply { isAccessible = true }
            .get(Example.packages(app)[0]) as MainPackageConfig
        val disk = config.frescoConfig.mainDiskCacheConfig
        // 20 MiB is 20 × 1024 × 1024 = 20,971,520 bytes, stored in the application's cache
        // directory.
        assertEquals(20L * 1024 * 1024, disk.defaultSizeLimit)
        assertEquals("imageCache", disk.baseDirectoryName)
        assertEquals(app.cacheDir, disk.baseDirectoryPathSupplier.get())
    }
}
