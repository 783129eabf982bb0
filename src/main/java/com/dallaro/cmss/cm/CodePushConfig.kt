/*
 * Holds a mutable deployment key in a single-field data class.
 */
package com.dallaro.cmss.cm

data class CodePushConfig(
        var deploymentKey: String
)
