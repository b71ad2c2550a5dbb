/*
 * Base fragment for e-purse screens. It takes its dependencies from a shared DI component in its
 * initializer, gets its screen manager and e-purse feature from the host activity on attach, and
 * reads the account from a view model built by the injected factory. Text lookup goes through the
 * host activity so translations can replace string resources. Alerts are built from these strings
 * and the lazily fetched UI params, so onAttach must have run with a BaseEPurseActivity before
 * showAlert is called.
 */
package group.flowbird.mpp.epurse

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.epurse.viewModels.BaseEpurseViewModel
import group.flowbird.mpp.epurse.views.EPurseAlert
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

import javax.inject.Inject

abstract class EPurseFragment : Fragment() {
    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var repository: EPurseRepository

    /**
     * Scoped to this fragment; the factory is only read on first access, after the initializer has
     * injected it.
     */
    private val viewModel: BaseEpurseViewModel by viewModels { viewModelFactory }

    // Dependencies are injected at construction time, before the fragment is attached
    init {
        EPurse.Provider.diComponent.inject(this)
    }


    /**
     * Fetched once, on first use in onViewCreated or an alert, and reused after that.
     */
    protected val uiParams: UiParams by lazy {
        dynamicUiParamsManager.retrieveUiParams()
    }

    lateinit var screenManager: ScreenManager
        private set

    lateinit var ePurse: EPurseFeature
        private set

    /**
     * Each read goes through the view model, so the first read creates it and needs the fragment
     * attached.
     */
    val account: PaymentMethodModel
        get() = viewModel.account

    /**
     * Returns null when the host is not an AbstractActivity; defVal is passed on as a string
     * fallback.
     */
    fun getDynamicTranslatedString(stringName: String, defVal: CharSequence) : CharSequence? {
        return  (activity as? AbstractActivity)?.getTranslatedString(stringName, defVal.toString())
    }

    /**
     * Order of checks: no activity or a finishing activity gives "", a BaseEPurseActivity gives
     * its translated text, and any other host gives the plain string resource.
     */
    fun getTranslatedString(@StringRes resId: Int): String = (activity?.let { activity ->
        if(!activity.isFinishing)
            if (activity is BaseEPurseActivity) {
                activity.getTranslatedText(resId)
            } else {
                getString(resId) as CharSequence
            }
        else
            ""
    }?:"" as CharSequence).toString()

    /**
     * The name is resolved to a string id in the host's package at runtime, then takes the same
     * path as a lookup by id.
     */
    fun getTranslatedStringByName(stringName: String): String = getTranslatedString(resources.getIdentifier(stringName,
        "string", activity?.packageName))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an attached BaseEPurseActivity provides the screen manager and the e-purse feature
        val baseActivity = context as? BaseEPurseActivity ?: return
        screenManager = baseActivity
        ePurse = baseActivity.ePurse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("epurse fragment : ${this::class.java.name}")
        view.setBackgroundColor(uiParams.mainBGColor)
        // A clickable root view consumes touches on its empty areas, so they do not reach views
        // underneath.
        view.isClickable = true
    }

    /**
     * A titleId of 0 means no title, and a missing positive button becomes a translated OK button.
     * For example, showAlert(messageId = X) shows message X with a single OK button and no title.
     */
    protected fun showAlert(@StringRes titleId: Int = 0, @StringRes messageId: Int,
                            positiveButton: EPurseAlert.EPurseAlertButton? = null,
                            neutralButton: EPurseAlert.EPurseAlertButton? = null,
                            negativeButton: EPurseAlert.EPurseAlertButton? = null,
                            isCancelable: Boolean = true
    ) {
        showAlert(
            title = if (titleId != 0) getTranslatedString(titleId) else null,
            message = getTranslatedString(messageId),
            positiveButton = positiveButton ?: EPurseAlert.EPurseAlertButton(getTranslatedString(R.string.general_ok)),
            neutralButton = neutralButton,
            negativeButton = negativeButton,
            isCancelable = isCancelable
        )
    }

    open protected fun showAlert(title: CharSequence? = null, message: CharSequence,
                            positiveButton: EPurseAlert.EPurseAlertButton? = null,
                            neutralButton: EPurseAlert.EPurseAlertButton? = null,
                            negativeButton: EPurseAlert.EPurseAlertButton? = null,
                            @DrawableRes iconResId: Int? = null,
                            iconTintColor: Int? = null,
                            isCancelable: Boolean = true
    ) {
        // Nothing is shown when the fragment is detached; the class name serves as the fragment
        // tag, and any progress dialog is dismissed first.
        activity?.let { fragmentActivity ->
            EPurseAlert(uiParams, title, message, positiveButton, neutralButton, negativeButton, iconResId, iconTintColor).apply {
                this.isCancelable = isCancelable
            }.also {
                screenManager.hideProgressDialog()
                it.show(fragmentActivity.supportFragmentManager, EPurseAlert::class.java.name)
            }
        }
    }
}
