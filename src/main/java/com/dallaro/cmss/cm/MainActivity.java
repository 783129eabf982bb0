package com.dallaro.cmss.cm;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * The name of the component that JavaScript registers, the "name" in YDK_CONFIG.
     */
    @Override
    protected String getMainComponentName() {
        // Changing this without the JavaScript side leaves nothing to mount.
        return "cmapp";
    }
}
