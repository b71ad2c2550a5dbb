package easytick.response.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * A transit product or third-party service, read from its JSON. A null or empty payload gives a
 * product with no fields. Its parameters are the form fields the user fills in to log in or
 * register; each keeps the value the user typed under "value".
 */
class Product(jsonDataPayload: String?) {

    private val json: JSONObject = jsonDataPayload?.takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()

    val id: String? get() = string("id")
    val operatorId: String? get() = string("operatorId")
    val label: String? get() = string("label")
    val imageBig: String? get() = string("imageBig")
    val descriptionBig: String? get() = string("descriptionBig")

    val parameters: List<Parameter>
        get() {
            val array = json.optJSONArray("parameters") ?: return emptyList()
            return (0 until array.length()).map { Parameter(array.getJSONObject(it)) }
        }

    /**
     * True when the product carries any field at all, so an absent argument gives false.
     */
    val isDefined: Boolean get() = json.length() > 0

    val jsonDataAsString: String get() = json.toString()

    /**
     * The values typed for each parameter, by parameter id.
     */
    fun parameterValues(): JSONObject = JSONObject().also { values ->
        parameters.forEach { values.put(it.id, it.value ?: "") }
    }

    /**
     * A copy with the value of the parameter named id replaced.
     */
    fun withValue(id: String, value: String): Product {
        val copy = JSONObject(jsonDataAsString)
        val array = copy.optJSONArray("parameters") ?: JSONArray()
        for (i in 0 until array.length()) {
            val parameter = array.getJSONObject(i)
            if (parameter.optString("id") == id) parameter.put("value", value)
        }
        return Product(copy.toString())
    }

    private fun string(name: String): String? = if (json.has(name) && !json.isNull(name)) json.optString(name) else null

    class Parameter(private val json: JSONObject) {
        val id: String get() = json.optString("id")
        val label: String get() = json.optString("label")
        val mandatory: Boolean get() = json.optBoolean("mandatory")
        val secret: Boolean get() = json.optString("type") == TypeIconParameter.PASSWORD.name
        val value: String? get() = if (json.has("value")) json.optString("value") else null
        val icon: TypeIconParameter
            get() = TypeIconParameter.values().firstOrNull { it.name == json.optString("type") } ?: TypeIconParameter.UNDEFINED
    }
}
