package parcelcompat

import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status

/**
 * Reads the status of an SMS Retriever broadcast with the typed Bundle.getParcelable of API 33+.
 */
object StatusExtractor {

    fun getStatus(bundle: Bundle): Status? = bundle.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
}
