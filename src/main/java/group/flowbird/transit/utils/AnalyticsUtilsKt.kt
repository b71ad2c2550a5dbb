package group.flowbird.transit.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import easytick.response.model.Product

/**
 * The analytics parameters of a third-party log-in: which service and operator.
 */
fun getLoginThirdPartyBundleForFA(service: Product): Bundle = bundleOf(
    "service_id" to service.id,
    "service_name" to service.label,
    "operator_id" to service.operatorId
)
