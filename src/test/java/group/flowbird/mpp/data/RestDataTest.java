/*
 * Runs the app's account flows against the local back end. Each test starts signed out, with the
 * account signed up. Tests then sign in through BaseRepository.safeApiCall, read the customer, or
 * provoke error codes and token refreshes. The static helpers run, signUp, signIn and readCustomer
 * are also used by DatabaseTest and ParsersTest. signIn keeps the tokens in CredentialsKeeper and
 * sets Rest's Authorization, which readCustomer needs to succeed. Rest.INSTANCE is shared across
 * tests, which is why each test clears its Authorization first.
 */
package group.flowbird.mpp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Accounts;
import backend.ParkingBackend;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.ApplicationParkeon;
import group.flowbird.mpp.fingerprint.CredentialsKeeper;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.model.jwt.JwtResponse;
import group.flowbird.mpp.repository.BaseRepository;
import group.flowbird.mpp.rest.HttpResult;
import group.flowbird.mpp.rest.Rest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import retrofit2.Response;

/** Sign-up, sign-in, customer read and token refresh through Rest and the app's repository, against the back end. */
@RunWith(RobolectricTestRunner.class)
public class RestDataTest extends BackEndTest {

    /**
     * Every helper signs up, signs in and reads the customer under this one account.
     */
    static final String EMAIL = "reader@example.com";
    static final String PASSWORD = "Parking2026!";

    @Before
    public void signUpSignedOut() throws Exception {
        Rest.INSTANCE.setUserAuthorization(null);
        signUp();
    }

    /** Runs a suspending call of the app to its end. */
    @SuppressWarnings("unchecked")
    static <T> T run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // Blocks on runBlocking with an empty context and passes the coroutine's continuation to
        // the call. The result is cast to T unchecked, so a wrong T only fails where the value is
        // used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    static void signUp() throws Exception {
        CustomerModel customer = new Gson().fromJson(
                "{\"uuid\":\"\",\"login\":\"" + EMAIL + "\",\"person\":{\"email\":\"" + EMAIL + "\",\"lastName\":\"Chan\"}}", CustomerModel.class);
        // The creation's result is not checked; later calls show whether the account exists.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Rest.INSTANCE.createEmailCustomer(customer, PASSWORD, continuation));
    }

    /** Signs in as the app does: tokens for login and password, kept, then the user's Authorization. */
    static JwtResponse signIn() throws Exception {
        HttpResult<JwtResponse> tokens = run(c -> BaseRepository.Companion.<JwtResponse>safeApiCall(c2 -> Rest.INSTANCE.getJwt(EMAIL, PASSWORD, c2), c));
        // The cast fails with ClassCastException if sign-in came back as an Error.
        JwtResponse jwt = ((HttpResult.Success<JwtResponse>) tokens).getData();
        CredentialsKeeper keeper = new CredentialsKeeper(RuntimeEnvironment.getApplication());
        keeper.saveJwtAccessToken(jwt.getAccessToken());
        keeper.saveJwtRefreshToken(jwt.getRefreshToken());
        // The Authorization is built from the access token just saved, so it must follow the two
        // saves.
        Rest.INSTANCE.setUserAuthorization(keeper.getJWTAuthStr());
        return jwt;
    }

    static HttpResult<CustomerModel> readCustomer() throws Exception {
        // Wrapped in safeApiCall, so a refused read comes back as an HttpResult.Error carrying the
        // status, not as an exception.
        return run(c -> BaseRepository.Companion.<CustomerModel>safeApiCall(c2 -> Rest.INSTANCE.getCustomerAfterLogin(EMAIL, c2), c));
    }

    @Test
    public void signedInUserReadsTheCustomerTheySignedUpWith() throws Exception {
        signIn();
        CustomerModel customer = ((HttpResult.Success<CustomerModel>) readCustomer()).getData();
        assertEquals(EMAIL, customer.getLogin());
        assertEquals("Chan", customer.getPerson().getLastName());
        assertNotNull(customer.getPaymentMethods());
    }

    @Test
    public void wrongPasswordAndMissingTokenAreErrorsWithTheBackEndsStatus() throws Exception {
        HttpResult<JwtResponse> refused = run(c -> BaseRepository.Companion.<JwtResponse>safeApiCall(c2 -> Rest.INSTANCE.getJwt(EMAIL, "wrong", c2), c));
        // A wrong password gives 400. Reading without signing in gives 401, since setup left the
        // Authorization cleared.
        assertEquals(Integer.valueOf(400), ((HttpResult.Error) refused).getCode());
        assertEquals(Integer.valueOf(401), ((HttpResult.Error) readCustomer()).getCode());
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheCallGoesThrough() throws Exception {
        signIn();
        // The expired token replaces the valid one. A successful read that leaves a different
        // Authorization in Rest shows the refreshed token was stored.
        Rest.INSTANCE.setUserAuthorization("Bearer expired");
        HttpResult<CustomerModel> customer = readCustomer();
        assertTrue(customer instanceof HttpResult.Success);
        assertNotEquals("Bearer expired", Rest.INSTANCE.getUserAuthorization());
    }

    /** A call sent with the expired token before another call refreshed it goes through with the new token. */
    @Test
    public void callSentBeforeTheRefreshGoesThroughWithTheRefreshedToken() throws Exception {
        signIn();
        Rest.INSTANCE.setUserAuthorization("Bearer expired");
        readCustomer();
        String refreshed = Rest.INSTANCE.getUserAuthorization();
        // Built by hand with the old expired header, so it bypasses the Authorization Rest now
        // holds. It still goes through Rest's OkHttpClient and the handling on it.
        Request late = new Request.Builder().url(ParkingBackend.url() + "tm/td.gov.hk/customer/v2/*/?identifier=" + EMAIL)
                .header("Authorization", "Bearer expired").build();
        // try-with-resources closes the response and its body.
        try (okhttp3.Response answer = Rest.INSTANCE.getOkHttpClient().newCall(late).execute()) {
            assertEquals(200, answer.code());
        }
        // Rest's Authorization stays the one from the first refresh after the late call.
        assertEquals(refreshed, Rest.INSTANCE.getUserAuthorization());
    }

    @Test
    public void accountRepositoryAsksTheBackEndForAPasswordReset() throws Exception {
        // Goes through the app's root component to its account repository, as the app does. The
        // back end then holds a verification code for this email.
        Response<?> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ApplicationParkeon.getRootComponent().flowbirdRepository().accountRepository().resetPassword(EMAIL, c));
        assertTrue(answer.isSuccessful());
        assertNotNull(Accounts.verificationCode(EMAIL));
    }
}
