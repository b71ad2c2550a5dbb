package group.flowbird.mpp.model.pojo.trademark

import com.google.gson.annotations.SerializedName

/**
 * The brand the app runs under and the countries it is deployed in.
 */
data class Trademark(
    @SerializedName("name") val name: String? = null,
    @SerializedName("deploymentCountries") val deploymentCountries: List<DeploymentCountry> = emptyList()
) {
    val deploymentCountriesCodesList: List<String>
        get() = ArrayList(deploymentCountries.map { it.countryCode })

    /**
     * Matches the code ignoring case; null for a country the brand is not deployed in.
     */
    fun getDeploymentCountry(countryCode: String?): DeploymentCountry? =
        deploymentCountries.firstOrNull { it.countryCode.equals(countryCode, true) }
}
