package group.flowbird.easytick.sdk.auth;

/**
 * Where the EasyTick session token is kept between launches.
 */
public interface AuthStorage {
    String getToken();

    void saveToken(String token);
}
