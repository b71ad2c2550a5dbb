/*
 * Downloads PDFs for e-purse operations by passing its context, UI parameters, customer, optional
 * fragment view, web auth token and request parameters to AbstractTicketPdfDownloader. It adds no
 * behaviour of its own, and it reorders the arguments so that customer comes before fragmentView.
 */
package group.flowbird.mpp.epurse.pdfDownload

import android.content.Context
import android.view.View

import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.pdfDownload.AbstractTicketPdfDownloader
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class EPurseOperationPDFDownloader(
    context: Context,
    uiParams: UiParams,
    fragmentView: View? = null,
    customer : CustomerModel,
    webAuthToken: String,
    params : Map<String, String>
): AbstractTicketPdfDownloader(context,uiParams,customer,fragmentView,webAuthToken, params)
