package group.flowbird.mpp.model

import group.flowbird.mpp.model.pojo.trademark.DeploymentCountry
import group.flowbird.mpp.model.pojo.trademark.Trademark

/**
 * The trademark loaded at start, for the screens that depend on the deployment country. It is
 * read both as a property and through getTrademark().
 */
object TrademarkSingleton {

    var trademark: Trademark? = null
        @JvmName("currentTrademark") get
        @JvmName("updateTrademark") set

    @JvmStatic
    fun getTrademark(): Trademark? = trademark

    @JvmStatic
    fun setTrademark(trademark: Trademark?) {
        this.trademark = trademark
    }

    @JvmStatic
    fun getDeploymentCountry(countryCode: String?): DeploymentCountry? = trademark?.getDeploymentCountry(countryCode)
}
