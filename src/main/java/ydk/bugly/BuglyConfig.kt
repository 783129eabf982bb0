/*
 * Pairs an appId and appKey, tagged with the config node name bugly.
 */
package ydk.bugly

import ydk.core.YdkConfigNode

@YdkConfigNode(name = "bugly")
data class BuglyConfig(val appId: String, val appKey: String)
