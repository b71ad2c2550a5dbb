package group.flowbird.mpp.model.jwt

import com.google.gson.annotations.SerializedName

/**
 * The OAuth 2 token the auth service grants for a login and password.
 */
data class JwtResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
