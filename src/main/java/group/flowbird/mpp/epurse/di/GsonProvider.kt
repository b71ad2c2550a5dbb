/*
 * Builds the Gson used for JSON conversion. Lenient mode accepts loosely formed JSON, and IDENTITY
 * keeps JSON keys equal to the field names. As a () -> Gson, it can serve directly as a lazy
 * initializer.
 */
package group.flowbird.mpp.epurse.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = GsonBuilder()
        .setLenient()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()
}
