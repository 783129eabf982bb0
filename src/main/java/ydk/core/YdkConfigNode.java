package ydk.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the node of YDK_CONFIG that a config class is read from.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface YdkConfigNode {
    /**
     * RUNTIME retention lets this name be read by reflection.
     */
    String name();
}
