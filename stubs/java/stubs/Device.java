/*
 * Stand-in for what a device gives the app and Robolectric doesn't: the native library dir that
 * SoLoader reads, and a launcher that takes badge counts.
 */
package stubs;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import static org.robolectric.Shadows.shadowOf;

public class Device {

    public static void start(Application app) {
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getPath();
    }

    public static void addBadgeLauncher(Application app) {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "launcher.BadgeReceiver";
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Registers resolve info only; no receiver ever runs.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(badge, launcher);
    }
}
