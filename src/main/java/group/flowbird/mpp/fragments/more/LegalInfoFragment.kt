/*
 * Builds the legal menu list of up to three tappable rows, each opening a web page: general legal
 * terms, legal references and, where the deployment country has data privacy active, the personal
 * data policy. When the customer has country data, each row's URL is fixed at build time.
 * Otherwise the row reads a link field when tapped. After the list is built, those fields are
 * refreshed from the customer's accepted conditions, and if any is still missing the country is
 * requested over Rest; onCountryLoaded fills whichever fields remain null from a Country.
 */
package group.flowbird.mpp.fragments.more

import android.content.Intent

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.SimpleWebViewActivity
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.customer.ConditionType
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.rest.Rest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LegalInfoFragment : WebViewStaticListFragment() {

    /**
     * Tap-time URLs for the rows built without country data, where null makes the tap do nothing.
     * When a customer is present, initList overwrites all three from the customer's conditions, so
     * a value set by onCountryLoaded lasts only until the next list build.
     */
    private var pdpConditionLink: String? = null
    private var eulaConditionLink: String? = null
    private var legalConditionLink: String? = null

    /**
     * The links that the customer's accepted conditions lacked are taken from the customer's
     * country, which the tap handlers then read.
     */
    fun onCountryLoaded(country: Country) {
        // Hides the progress dialog that initList displays before it requests the country.
        hideProgressDialog()
        // The elvis keeps any link already taken from the customer's conditions, so only null
        // fields take the country's value. Example: EULA and LEGAL set, PDP null, so only
        // pdpConditionLink changes, to country.personalDataPolicy.
        eulaConditionLink = eulaConditionLink ?: country.termAndConditions
        pdpConditionLink = pdpConditionLink ?: country.personalDataPolicy
        legalConditionLink = legalConditionLink ?: country.legalReferencies
    }

    override val headerStringResId: Int
        get() = R.string.menu_more_legal_information_label

    /**
     * Returns an empty list when there is no current customer. Each row is added only while the
     * fragment has a context, so a detached fragment yields fewer rows.
     */
    override fun initList(country: Country?): java.util.ArrayList<ListItemModel> {
        val list = java.util.ArrayList<ListItemModel>()

        val currentCustomer = repository.accountRepository.currentCustomer
        if (currentCustomer != null) {
            // The deployment country comes from the favourite country code; only its
            // dataPrivacyActive flag is read, to decide whether the privacy row appears.
            val currentCountry = TrademarkSingleton.getDeploymentCountry(currentCustomer.favouriteCountryCode)

            context?.let { context ->
                // The URL is resolved when the list is built; without country data the condition link is used on click
                val onWebViewItemClickListener: () -> Unit
                // Fixed URL: the countryData terms-and-conditions link, unless it is null or
                // empty, in which case the optional T&C string resource is used.
                if (currentCustomer.countryData != null) {
                    val listener = OnWebViewItemClickListener.Builder(context).setUrl(
                        if (currentCustomer.countryData?.termAndConditions.isNullOrEmpty())
                            getString(R.string.general_optional_tnc_url) else currentCustomer.countryData?.termAndConditions
                            ?: getString(R.string.general_optional_tnc_url)
                    ).build()
                    onWebViewItemClickListener = { listener.onClick() }
                } else {
                    // Tap-time path: eulaConditionLink is read when the row is tapped, not when it
                    // is built, so a link filled in later by the condition refresh or by
                    // onCountryLoaded is used. With no context or a null link, the tap is ignored.
                    onWebViewItemClickListener = {
                        this.context?.let {
                            eulaConditionLink.let { url ->
                                if (url != null) {
                                    val intent = Intent(it, SimpleWebViewActivity::class.java)
                                    // The URL is passed to SimpleWebViewActivity under this extra
                                    // key, the same key used by all three rows.
                                    intent.putExtra("com.parkeon-mpp.androidapp.urltoload", url)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                }

                list.add(
                    StaticListItemModel(
                        R.drawable.ic_legal_info, R.string.help_legals_title,
                        onWebViewItemClickListener, uiParams.primaryIconColor
                    )
                )
            }

            context?.let { context ->
                val onWebViewItemClickListener: () -> Unit
                // Same choice as the first row, but for legal references:
                // countryData.legalReferencies if non-empty, else the optional legal references
                // string resource. The fallback path reads legalConditionLink.
                if (currentCustomer.countryData != null) {
                    val listener = OnWebViewItemClickListener.Builder(context).setUrl(
                        if (currentCustomer.countryData?.legalReferencies.isNullOrEmpty())
                            getString(R.string.general_optional_legal_references_url) else currentCustomer.countryData?.legalReferencies
                            ?: getString(R.string.general_optional_legal_references_url)
                    ).build()
                    onWebViewItemClickListener = { listener.onClick() }
                } else {
                    onWebViewItemClickListener = {
                        this.context?.let {
                            legalConditionLink.let { url ->
                                if (url != null) {
                                    val intent = Intent(it, SimpleWebViewActivity::class.java)
                                    intent.putExtra("com.parkeon-mpp.androidapp.urltoload", url)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                }
                list.add(
                    StaticListItemModel(
                        R.drawable.ic_legal_info,
                        R.string.menu_more_legal_information_terms_conditions_label,
                        onWebViewItemClickListener,
                        uiParams.primaryIconColor
                    )
                )
            }

            if (currentCountry != null) {
                // The privacy row is added only when the deployment country is known and has data
                // privacy active. Unlike the other rows, its fixed-URL fallback comes from
                // getTranslatedString rather than getString.
                if (currentCountry.dataPrivacyActive) {
                    context?.let { context ->
                        val onWebViewItemClickListener: () -> Unit
                        if (currentCustomer.countryData != null) {
                            val listener = OnWebViewItemClickListener.Builder(context).setUrl(
                                if (currentCustomer.countryData?.personalDataPolicy.isNullOrEmpty())
                                    getTranslatedString(R.string.general_optional_gdpr_url) else currentCustomer.countryData?.personalDataPolicy
                                    ?: getTranslatedString(R.string.general_optional_gdpr_url)
                            ).build()
                            onWebViewItemClickListener = { listener.onClick() }
                        } else {
                            onWebViewItemClickListener = {
                                this.context?.let {
                                    pdpConditionLink.let { url ->
                                        if (url != null) {
                                            val intent =
                                                Intent(it, SimpleWebViewActivity::class.java)
                                            intent.putExtra(
                                                "com.parkeon-mpp.androidapp.urltoload",
                                                url
                                            )
                                            it.startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }
                        list.add(
                            StaticListItemModel(
                                R.drawable.ic_dpp, R.string.help_data_privacy_title,
                                onWebViewItemClickListener, uiParams.primaryIconColor
                            )
                        )
                    }
                }
            }
        }

        // Get Conditions links from Customer again
        val customer = repository.accountRepository.currentCustomer
        // The customer is read again, and the three fields are overwritten even with null, which
        // marks that condition as missing for the check below.
        if (customer != null) {
            pdpConditionLink = customer.getConditionLink(ConditionType.PDP)
            eulaConditionLink = customer.getConditionLink(ConditionType.EULA)
            legalConditionLink = customer.getConditionLink(ConditionType.LEGAL)
        }

        // Any single missing link triggers one country request, using the customer's favourite
        // country code or, when it has none, the default from uiParams. The work runs on the io
        // scheduler and results are observed on the main thread.
        if (pdpConditionLink == null || eulaConditionLink == null || legalConditionLink == null) {
            // With no current customer there is no request and no progress dialog.
            repository.accountRepository.currentCustomer?.let {
                displayProgressDialog()
                Rest.getCountry(
                    it.favouriteCountryCode
                        ?: uiParams.defaultFavouriteCountry
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CountryResponseConsumer(this), CountryErrorConsumer(this))
            }
        }

        // The list is returned at once; the country request only updates the link fields and never
        // changes the rows already built.
        return list
    }
}
