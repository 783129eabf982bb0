/*
 * Test helpers, plus a runnable example, that drive the app's native modules without JavaScript.
 * start prepares the device and builds MainActivity. modules collects every module from the host's
 * packages, on a React context resumed with that activity, so start must come first. call parses
 * text such as "BadgerModule.setBadgeCount 150" and invokes the matching @ReactMethod.
 * loadingPageShows and launcherBadge read back the dialog and the last badge broadcast.
 */
package com.dallaro.cmss.cm;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.Device;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainApplication and MainActivity, then calls the native modules as JavaScript does: the
 * system property "calls" (see README), or one call of each method.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The badge launcher is registered before any call, so setBadgeCount has a receiver to
        // broadcast to.
        Device.addBadgeLauncher(app);
        MainActivity activity = start(app);
        Map<String, NativeModule> modules = modules(app, activity);
        String eachMethod = "SplashScreen.showLoadingPage;SplashScreen.closeLoadingPage;"
                + "CommonModule.getVersionInfo;SM4Module.encode hello;BadgerModule.setBadgeCount 150";
        // Calls are separated by semicolons. Setting the system property "calls" replaces the
        // default list of one call per method.
        for (String call : System.getProperty("calls", eachMethod).split(";")) {
            // A new mock for each call means the printed invocations belong to that call alone.
            Promise promise = mock(Promise.class);
            call(modules, call.trim(), promise);
            System.out.println(call.trim() + ": " + mockingDetails(promise).getInvocations());
            if (call.contains("SplashScreen.")) {
                System.out.println("  loading page shows: " + loadingPageShows(activity));
            } else if (call.contains("BadgerModule.")) {
                System.out.println("  launcher got: " + launcherBadge(app));
            }
        }
    }

    static MainActivity start(Application app) {
        Device.start(app);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The packages that MainApplication hands to React Native.
     */
    @SuppressWarnings("unchecked")
    public static List<ReactPackage> packages(MainApplication app) throws Exception {
        // getPackages is protected on ReactNativeHost, so it is found there by reflection and made
        // accessible. Invoking it on the host dispatches to MainApplication's override.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        return (List<ReactPackage>) getPackages.invoke(app.getReactNativeHost());
    }

    /**
     * Their modules by name, on a context whose current activity is the given one.
     */
    static Map<String, NativeModule> modules(MainApplication app, MainActivity activity) throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Resuming with the activity makes it the context's current activity, for modules that
        // need one.
        context.onHostResume(activity);
        Map<String, NativeModule> modules = new HashMap<>();
        for (ReactPackage reactPackage : packages(app)) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // If two modules share a name, the later one replaces the earlier.
                modules.put(module.getName(), module);
            }
        }
        return modules;
    }

    /**
     * Calls "Module.method argument": the module's @ReactMethod of that name, with the argument
     * converted to its parameter's type, and the promise.
     */
    static void call(Map<String, NativeModule> modules, String call, Promise promise) throws Exception {
        // Splitting at the first dot or space with a limit of three keeps the whole argument. For
        // example, "SM4Module.encode hello world" gives "SM4Module", "encode" and "hello world".
        String[] words = call.split("[. ]", 3);
        NativeModule module = modules.get(words[0]);
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(words[1]) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // A Promise parameter gets the promise, an int gets the argument parsed with
                    // Integer.valueOf, and any other type gets the argument as a string. For
                    // example, "setBadgeCount 150" passes 150.
                    args[i] = types[i] == Promise.class ? promise : types[i] == int.class ? Integer.valueOf(words[2]) : words[2];
                }
                method.invoke(module, args);
                // Running the main looper's queued work lets posted effects, such as a dialog
                // appearing, happen before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                // Only the first matching method found is invoked.
                return;
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + call);
    }

    static boolean loadingPageShows(MainActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        // A dialog counts only if the fragment tagged "dialogFragment" exists and its dialog is
        // showing.
        return dialog != null && dialog.getDialog().isShowing();
    }

    /**
     * The count of the last badge broadcast, or null.
     */
    static Integer launcherBadge(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is read: its "badge_count" extra, or -1 if it has none. The
        // result is null when nothing was broadcast.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getIntExtra("badge_count", -1);
    }
}
