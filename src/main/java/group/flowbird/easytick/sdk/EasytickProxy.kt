package group.flowbird.easytick.sdk

import android.content.Context
import com.google.gson.JsonObject
import group.flowbird.easytick.sdk.config.EasytickConfiguration
import group.flowbird.easytick.storagemanager.StorageManagerFactory
import retrofit2.Response

/**
 * The app's way into the EasyTick back end: third-party service log-in and registration, with the
 * session token kept in the SDK's storage.
 */
class EasytickProxy(context: Context, private val configuration: EasytickConfiguration) {

    private val storage = StorageApi(context, StorageManagerFactory.create(context, configuration.storageType))

    private val engine: TicketingRulesEngineApi =
        ServiceGenerator.createService(TicketingRulesEngineApi::class.java, configuration)

    /**
     * Logs in to the service with the values typed for its parameters; a token in the answer is
     * kept as the session token.
     */
    fun login(operatorId: String?, serviceId: String, parameters: JsonObject): Response<JsonObject> {
        val response = engine.login(
            configuration.authorization, configuration.language, configuration.networkCode,
            operatorId ?: configuration.operatorId, serviceId, parameters
        ).execute()
        response.body()?.get("token")?.takeIf { it.isJsonPrimitive }?.let { storage.saveToken(it.asString) }
        return response
    }

    fun register(operatorId: String?, serviceId: String, parameters: JsonObject): Response<String> = engine.register(
        configuration.authorization, configuration.language, configuration.networkCode,
        operatorId ?: configuration.operatorId, serviceId, parameters
    ).execute()
}
