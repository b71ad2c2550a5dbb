package group.flowbird.mpp.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import group.flowbird.mpp.Constants;

/**
 * Keeps the user's sign-in on the device, in the app's preferences: the login, the password the
 * user chose to remember (kept per login), the password kept for biometric sign-in, the JWT tokens
 * and the social network the user signed in with.
 */
public class CredentialsKeeper {

    public enum SocialAuthType {
        FACEBOOK
    }

    private final SharedPreferences preferences;

    public CredentialsKeeper(Context context) {
        preferences = context.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE);
    }

    public void saveLogin(String login) {
        preferences.edit().putString(Constants.PreferencesKey.PARKEON_USERNAME, login).apply();
    }

    @Nullable
    public String getLogin() {
        return preferences.getString(Constants.PreferencesKey.PARKEON_USERNAME, null);
    }

    /**
     * Remembered for the current login.
     */
    public void savePassword(String password) {
        preferences.edit().putString(Constants.PreferencesKey.REMEMBER_PASSWORD + getLogin(), password).apply();
    }

    @Nullable
    public String getPassword() {
        return preferences.getString(Constants.PreferencesKey.REMEMBER_PASSWORD + getLogin(), null);
    }

    @Nullable
    public String getFingerprintPassword(String login) {
        return preferences.getString(Constants.PreferencesKey.FINGERPRINT_PASSWORD + login, null);
    }

    public void saveJwtAccessToken(String accessToken) {
        preferences.edit().putString(Constants.PreferencesKey.JWT_ACCESS_TOKEN, accessToken).apply();
    }

    public void saveJwtRefreshToken(String refreshToken) {
        preferences.edit().putString(Constants.PreferencesKey.JWT_REFRESH_TOKEN, refreshToken).apply();
    }

    @Nullable
    public String getJwtRefreshToken() {
        return preferences.getString(Constants.PreferencesKey.JWT_REFRESH_TOKEN, null);
    }

    /**
     * The Authorization value of the signed-in user, or null without an access token.
     */
    @Nullable
    public String getJWTAuthStr() {
        String accessToken = preferences.getString(Constants.PreferencesKey.JWT_ACCESS_TOKEN, null);
        return accessToken == null ? null : "Bearer " + accessToken;
    }

    @Nullable
    public SocialAuthType getSocialAuthType() {
        String type = preferences.getString(Constants.PreferencesKey.SOCIAL_AUTHORIZATION_TYPE, null);
        return type == null ? null : SocialAuthType.valueOf(type);
    }
}
