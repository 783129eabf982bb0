/*
 * Keeps at most one splash dialog tracked in static state: show remembers the activity weakly,
 * dismisses any tracked dialog and shows a new non-cancelable one. hide dismisses the tracked
 * dialog, falling back to the remembered activity when it is given null.
 */
package com.dallaro.cmss.cm.utils;

import android.support.v4.app.FragmentActivity;

import com.dallaro.cmss.cm.view.SplashDialogFragment;

import java.lang.ref.WeakReference;

public class LoadingPage {

    /**
     * Only one dialog is tracked; a second show dismisses the first before it replaces it.
     */
    private static SplashDialogFragment dialogFragment;

    /**
     * Held weakly so the remembered activity can still be garbage-collected; hide then finds it
     * cleared and returns.
     */
    private static WeakReference<FragmentActivity> mActivity;

    public static void show(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        mActivity = new WeakReference<>(activity);
        if (!activity.isFinishing()) {
            hide(activity);
            dialogFragment = new SplashDialogFragment();
            dialogFragment.setCancelable(false);
            dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
        }
    }

    public static void hide(FragmentActivity activity) {
        if (activity == null) {
            activity = mActivity != null ? mActivity.get() : null;
        }
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (dialogFragment != null) {
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state.
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
