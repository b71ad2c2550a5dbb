/*
 * Parses a bought ticket's JSON once, at construction, into nested read-only views: the display
 * info, and a data block holding a token and content with an id and bar-code data. Each level is
 * null when its key is absent, so callers reach a value through a chain of safe calls.
 */
package easytick.response.model.datablock

import org.json.JSONObject

/**
 * A ticket the user bought, read from its JSON: the data block (its signed token and content) and
 * the block's display info.
 */
class BoughtProduct(private val jsonData: String) {

    private val json = JSONObject(jsonData)

    val dataBlockInfo: DataBlockInfo? = json.optJSONObject("dataBlockInfo")?.let { DataBlockInfo(it) }

    val dataBlock: DataBlock? = json.optJSONObject("dataBlock")?.let { DataBlock(it) }

    fun getJsonDataAsString(): String = jsonData

    class DataBlockInfo(json: JSONObject) {
        /**
         * optString gives an empty string for a missing key, so takeIf on has turns that case into
         * null instead.
         */
        val label: String? = json.optString("label").takeIf { json.has("label") }
    }

    class DataBlock(json: JSONObject) {
        val token: String? = json.optString("token").takeIf { json.has("token") }
        val dataBlockContent: DataBlockContent? = json.optJSONObject("dataBlockContent")?.let { DataBlockContent(it) }
    }

    class DataBlockContent(json: JSONObject) {
        val id: String? = json.optString("id").takeIf { json.has("id") }
        val dataBlockData: DataBlockData? = json.optJSONObject("dataBlockData")?.let { DataBlockData(it) }
    }

    class DataBlockData(json: JSONObject) {
        val barCodeType: String? = json.optString("barCodeType").takeIf { json.has("barCodeType") }
    }
}
