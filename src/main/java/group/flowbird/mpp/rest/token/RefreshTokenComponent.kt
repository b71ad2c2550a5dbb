/*
 * Gets a fresh JWT access token from the auth token endpoint by posting a refresh_token grant, and
 * if the server answers 401 it falls back to a password grant using credentials the user chose to
 * remember. Both grants build a form body, get a request builder from
 * refreshTokenFlow.prepareRequest and send the request through invokeRequest. throwIfBlocked then
 * turns a 403 into UserBlockedException before any other status is looked at. A 201 body goes to
 * parseTokens, the new tokens are written into credentialsKeeper, and credentialsKeeper then
 * supplies the auth string that is returned. Each branch closes the response it receives.
 */
package group.flowbird.mpp.rest.token

import android.content.Context
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.rest.UserBlockedException
import group.flowbird.mpp.utils.getParkeonSharedPreference
import okhttp3.FormBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import org.json.JSONObject

/**
 * Rest access token refresher.
 *
 * * Require context (in order to read shared preferences).
 * * Require credentials keeper
 * * Require refresh token flow (to prepare and invoke requests)
 */
class RefreshTokenComponent(
        private val baseUrl: String,
        private val context: Context,
        private val credentialsKeeper: CredentialsKeeper,
        private val refreshTokenFlow: RefreshTokenFlow
) {
    /**
     * Runs the password grant and returns (access, refresh), where either token may be null. Any
     * status other than 201 or 403 gives (null, null).
     */
    @Throws(UserBlockedException::class)
    private fun loginForTokens(login: String, password: String): Pair<String?, String?> {
        val formPostParams = FormBody.Builder()
                .add("username", login)
                .add("password", password)
                .add("grant_type", "password")
                .add("client_id", "android")
                .add("client_secret", "client-secret-placeholder")
                .build()

        val tokenRequest = refreshTokenFlow.prepareRequest()
                .url(this.baseUrl + "tm/city.example/auth/token/")
                .post(formPostParams)
                .build()

        // A 403 throws here, so the 401 fallback in refreshAccessToken can also end in
        // UserBlockedException.
        val response = refreshTokenFlow.invokeRequest(tokenRequest).throwIfBlocked("can't get refresh token")
        return if (response.code == 201) {
            parseTokens(response)
        } else {
            response.closeQuietly()
            Pair(null, null)
        }
    }

    /**
     * Reads the body as JSON and maps a missing or empty "access_token" or "refresh_token" field
     * to null, e.g. {"access_token":"abc"} gives ("abc", null). The finally block closes the
     * response even when the body is null or JSONObject throws on bad JSON, so callers must not
     * use the response afterwards.
     */
    private fun parseTokens(response: Response): Pair<String?, String?> {
        try {
            val body = response.body?.string() ?: return Pair(null, null)

            val jo = JSONObject(body)

            val accessToken: String? = jo.optString("access_token").takeIf { it.isNotEmpty() }
            val refreshToken: String? = jo.optString("refresh_token").takeIf { it.isNotEmpty() }

            return Pair(accessToken, refreshToken)
        } finally {
            response.closeQuietly()
        }
    }

    @Throws(UserBlockedException::class)
    private fun Response.throwIfBlocked(errorMessage: String): Response {
        if (this.code == 403) {
            this.closeQuietly()
            throw UserBlockedException(errorMessage, this)
        }
        return this
    }

    /**
     * On 201 the result is null when the body has no access token. On 401 it is getJWTAuthStr()
     * whenever a login was attempted, even if that login returned no tokens. Any other status
     * returns null.
     */
    @Throws(UserBlockedException::class)
    fun refreshAccessToken(): String? {
        val status: String?

        val formPostParams = FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("client_id", "android")
                .add("client_secret", "client-secret-placeholder")
                .add("refresh_token", credentialsKeeper.getJwtRefreshToken() ?: "")
                .build()

        val refreshTokenRequest = refreshTokenFlow.prepareRequest()
                .url(this.baseUrl + "tm/city.example/auth/token/")
                .post(formPostParams)
                .build()

        val response = refreshTokenFlow.invokeRequest(refreshTokenRequest).throwIfBlocked("can't refresh access token")

        when (response.code) {
            // OK
            201 -> {
                val tokens = parseTokens(response)
                // Only the access token is saved in this branch, so the stored refresh token stays
                // as it was.
                status = tokens.first?.let { accessToken ->
                    credentialsKeeper.saveJwtAccessToken(accessToken)
                    credentialsKeeper.getJWTAuthStr()
                }
            }
            // Refresh token expired
            401 -> {
                // The expired response is closed first because a second request is sent below.
                response.closeQuietly()
                // 1) get credentials for the current user
                val login = credentialsKeeper.getLogin()
                // 2) get shared preferences to check if user want save credentials on this device
                val sp = context.getParkeonSharedPreference()
                // 3) check that user want save password
                val rememberPassword =
                        sp.getString("remember_password" + login, null).isNullOrEmpty().not()
                // if true -- try to login with saved credentials
                val password = if (rememberPassword) credentialsKeeper.getPassword() else null
                // The fallback login runs only when a non-empty "remember_password"+login entry
                // exists and both the login and the password are stored. Otherwise the result is
                // null.
                status = if (!rememberPassword || login == null || password == null) {
                    null
                } else {
                    // Each returned token is saved on its own, so a reply carrying only one token
                    // still updates that one.
                    val response = loginForTokens(login, password)
                    response.first?.let { accessToken ->
                        credentialsKeeper.saveJwtAccessToken(accessToken)
                    }
                    response.second?.let { refreshToken ->
                        credentialsKeeper.saveJwtRefreshToken(refreshToken)
                    }

                    credentialsKeeper.getJWTAuthStr()
                }
            }
            else -> {
                status = null
                response.closeQuietly()
            }
        }

        return status
    }
}
