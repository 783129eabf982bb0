/*
 * Data class carrying an Umeng app key and secret, marked as config node "share".
 */
package ydk.statistics

import ydk.core.YdkConfigNode

@YdkConfigNode(name = "share")
data class StatisticsConfig(
        val umengAppKey: String,
        val umengAppSecret: String
)
