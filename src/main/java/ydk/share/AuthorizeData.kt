/*
 * Carries user profile and token fields from an authorization, each one nullable.
 */
package ydk.share

data class AuthorizeData(
    val userId: String?,
    val userName: String?,
    val userIcon: String?,
    val userGender: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiration: String?
)
