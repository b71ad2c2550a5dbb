package parcelcompat

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Reads the consent intent of an SMS Retriever broadcast with the typed Bundle.getParcelable of
 * API 33+.
 */
object ConsentIntentExtractor {

    fun getConsentIntent(bundle: Bundle): Intent? =
        bundle.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
}
