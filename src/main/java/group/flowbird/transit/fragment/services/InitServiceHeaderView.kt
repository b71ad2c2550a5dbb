/*
 * Extension helpers that fill the service header layouts from a Product. Glide loads the large
 * image, the text colour comes from the fragment's UI parameters, and the HTML description gets
 * link handling backed by a URL click handler built from the app's root component. The auth header
 * can also show a translated log-in label, and the titled header adds the product label.
 */
package group.flowbird.transit.fragment.services

import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import easytick.response.model.Product
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.LoginHeaderServiceBinding
import group.flowbird.mpp.databinding.TransitLoginHeaderWithTitleBinding
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.utils.ApplicationUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.transit.utils.view.applyLinkFeatures

private fun ImageView.loadServiceImage(product: Product) {
    // When imageBig is null nothing is loaded and the view keeps its current image.
    product.imageBig?.let { imageUrl ->
        Glide.with(context)
            .load(imageUrl)
            .fitCenter()
            .into(this)
    }
}

private fun TextView.applyServiceHeaderDescription(abstractFragment: AbstractFragment, product: Product) {
    applyTextColor(abstractFragment.uiParams.textActionColor)
    val uiParams = abstractFragment.uiParams
    // A null descriptionBig gives null formatted text, which is passed on to applyLinkFeatures as
    // is.
    val formattedDescription: Spanned? = product.descriptionBig?.let { ApplicationUtils.formatHtmlString(it) }
    // Created with the fragment's activity and view lifecycle, so this must run after the
    // fragment's view exists. The handler is null when the root component is not set.
    val component = ApplicationParkeon.rootComponent?.transitUrlClickHandlerComponent()?.create(
        abstractFragment.activity,
        abstractFragment.viewLifecycleOwner.lifecycle
    )
    val pdfOrHtmlUrlClickHandler = component?.onUrlClickHandler()

    applyLinkFeatures(uiParams, formattedDescription, pdfOrHtmlUrlClickHandler)
}

fun LoginHeaderServiceBinding.initAuthServiceHeaderView(abstractFragment: AbstractFragment, product: Product, showLogInLabel: Boolean = false) {
    transitThirdPartyImage.loadServiceImage(product)
    transitThirdPartyDescriptionSmall.applyServiceHeaderDescription(abstractFragment, product)
    // With the flag false the label is not touched and keeps its layout visibility and text.
    if (showLogInLabel) {
        transitThirdPartyLabel.apply {
            isVisible = true
            applyTextColor(abstractFragment.uiParams.textActionColor)

            text = abstractFragment.getTranslatedString(R.string.al_transit_login_cta)
        }
    }
}

fun TextView.initServiceHeaderLabelView(abstractFragment: AbstractFragment, product: Product) {
    applyTextColor(abstractFragment.uiParams.textActionColor)
    text = product.label
}

/**
 * Same image and description handling as the auth header, plus the product label and no log-in
 * text.
 */
fun TransitLoginHeaderWithTitleBinding.initServiceHeaderView(abstractFragment: AbstractFragment, product: Product) {
    transitThirdPartyImage.loadServiceImage(product)

    transitThirdPartyLabel.initServiceHeaderLabelView(abstractFragment, product)

    transitThirdPartyDescription.applyServiceHeaderDescription(abstractFragment, product)
}
