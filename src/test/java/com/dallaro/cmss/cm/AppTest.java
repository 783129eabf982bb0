/*
 * Robolectric tests of the app's native side. Before each test, Example starts MainApplication and
 * MainActivity and collects the native modules by name. Each test then calls a module method as
 * JavaScript would, passing a mocked Promise, and checks what the promise received and what
 * Robolectric recorded: dialogs, broadcasts and notifications. The SM4 tests check the cipher
 * against a fixed example and against Bouncy Castle's decryption.
 */
package com.dallaro.cmss.cm;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.dallaro.cmss.cm.utils.BadgeUtils;
import com.dallaro.cmss.cm.utils.sm4.SM4;
import com.dallaro.cmss.cm.utils.sm4.SM4_Context;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.Device;

import static org.bouncycastle.util.encoders.Hex.decode;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final Promise promise = mock(Promise.class);
    private MainActivity activity;
    private Map<String, NativeModule> modules;

    /**
     * JUnit runs this before every test on a new instance, so each test gets a fresh activity, a
     * fresh module map and its own promise mock.
     */
    @Before
    public void start() throws Exception {
        activity = Example.start(app);
        modules = Example.modules(app, activity);
    }

    @Test
    public void startHandsOnTheModulesAndShowsReact() {
        // containsAll allows other modules to be present besides these four names.
        assertTrue(modules.keySet().containsAll(Arrays.asList("SplashScreen", "CommonModule", "SM4Module", "BadgerModule")));
        // A ReactRootView as the first child of the content view shows that the activity mounted
        // React.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ReactRootView);
    }

    @Test
    public void closeLeavesNoLoadingPageAfterTwoShows() throws Exception {
        Example.call(modules, "SplashScreen.showLoadingPage", null);
        assertTrue(Example.loadingPageShows(activity));
        Example.call(modules, "SplashScreen.showLoadingPage", null);
        new Instrumentation().callActivityOnStop(activity);
        Example.call(modules, "SplashScreen.closeLoadingPage", null);
        new Instrumentation().callActivityOnStart(activity);
        assertFalse(Example.loadingPageShows(activity));
    }

    @Test
    public void versionInfoComesFromTheInstalledPackage() throws Exception {
        // The version is set on Robolectric's package record before the call, so the resolved
        // values can only come from the package manager.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.0.1";
        info.versionCode = 2001;
        Example.call(modules, "CommonModule.getVersionInfo", promise);
        verify(promise).resolve(JavaOnlyMap.of("versionName", "2.0.1", "versionCode", 2001));
    }

    @Test
    public void badgeCountIsClampedForTheLauncher() throws Exception {
        Device.addBadgeLauncher(app);
        // Asking for 150 gives 99 both to the promise and in the launcher broadcast.
        Example.call(modules, "BadgerModule.setBadgeCount 150", promise);
        verify(promise).resolve(99);
        assertEquals(Integer.valueOf(99), Example.launcherBadge(app));
    }

    @Test
    public void badgeCountWithoutLauncherRejects() throws Exception {
        // With no receiver registered for the badge intent, the promise is rejected with code
        // "500" and nothing is broadcast.
        Example.call(modules, "BadgerModule.setBadgeCount 5", promise);
        verify(promise).reject(eq("500"), anyString());
        assertNull(Example.launcherBadge(app));
    }

    @Test
    public void notificationBadgeIsPostedAndSet() {
        Device.addBadgeLauncher(app);
        assertTrue(BadgeUtils.setNotificationBadge(150, "title", "message", app));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The badge notification is looked up under id 1. It must use the "badge" channel, carry
        // the count of 99 and open MainActivity.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("badge", notification.getChannelId());
        assertEquals(99, notification.number);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Integer.valueOf(99), Example.launcherBadge(app));
    }

    @Test
    public void sm4StandardExample() {
        SM4_Context ctx = new SM4_Context();
        // With padding off, the 16-byte input is exactly one block, so the output is 16 bytes as
        // well.
        ctx.isPadding = false;
        SM4.setKeyEnc(ctx, decode("0123456789abcdeffedcba9876543210"));
        assertArrayEquals(decode("681edf34d206965e86b3e94f536e4246"),
                SM4.cryptEcb(ctx, decode("0123456789abcdeffedcba9876543210")));
    }

    @Test
    public void encodeDecryptsBackWithAnotherSM4() throws Exception {
        // The argument keeps its spaces and comma because Example.call splits into three parts at
        // most.
        Example.call(modules, "SM4Module.encode hello world, 你好世界", promise);
        ArgumentCaptor<String> encoded = ArgumentCaptor.forClass(String.class);
        verify(promise).resolve(encoded.capture());
        // Bouncy Castle decrypts with the UTF-8 bytes of BuildConfig.ms4Key. Getting the original
        // text back, Chinese characters included, shows that encode returns the Base64 of SM4 ECB
        // ciphertext with PKCS#7 padding.
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding", new BouncyCastleProvider());
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(BuildConfig.ms4Key.getBytes("UTF-8"), "SM4"));
        assertEquals("hello world, 你好世界", new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getValue())), "UTF-8"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void sm4KeyOfAnotherLengthIsRefused() {
        // setKeyEnc's length check rejects any key that is not 16 bytes long.
        SM4.setKeyEnc(new SM4_Context(), new byte[15]);
    }
}
