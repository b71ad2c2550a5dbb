package group.flowbird.easytick.sdk;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The ticketing rules engine's third-party service calls. The body holds the values the user
 * typed, by parameter id; a login answers {"token": ...}.
 */
interface TicketingRulesEngineApi {

    @POST("easytick/operators/{operatorId}/services/{serviceId}/login")
    Call<JsonObject> login(@Header("Authorization") String authorization, @Header("Accept-Language") String language,
                           @Header("X-Network-Code") String networkCode, @Path("operatorId") String operatorId,
                           @Path("serviceId") String serviceId, @Body JsonObject parameters);

    @POST("easytick/operators/{operatorId}/services/{serviceId}/register")
    Call<String> register(@Header("Authorization") String authorization, @Header("Accept-Language") String language,
                          @Header("X-Network-Code") String networkCode, @Path("operatorId") String operatorId,
                          @Path("serviceId") String serviceId, @Body JsonObject parameters);
}
