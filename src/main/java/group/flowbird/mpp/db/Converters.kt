/*
 * Room type converters that turn a List<String> into a JSON array string with Gson and parse it
 * back.
 */
package group.flowbird.mpp.db

import androidx.room.TypeConverter

import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun jsonToList(value: String): List<String> {
        return Gson().fromJson(value, Array<String>::class.java).toList()
    }

    @TypeConverter
    fun listToJson(value: List<String>): String
    {
        return (Gson().toJson(value))
    }
}
