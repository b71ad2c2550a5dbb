package group.flowbird.mpp.model.pojo.trademark

/**
 * The trademark's deployment countries are the countries with their settings.
 */
typealias DeploymentCountry = group.flowbird.mpp.model.pojo.Country
