package group.flowbird.mpp.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.splitinstall.SplitInstallManager
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.data.SharedPreferences
import group.flowbird.mpp.db.FlowbirdDBRepository
import group.flowbird.mpp.db.PaymentMethodsRepository
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.dialogs.PaymentGuidingDialog
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.helpers.ResourceHelper
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.parking.data.repository.ParkingRepository
import group.flowbird.mpp.psd2.models.SecureV2Params
import group.flowbird.mpp.repository.BookMarkRepository
import group.flowbird.mpp.repository.country.CountryRepository
import group.flowbird.mpp.repository.parkFacility.ParkFacilityRepository
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkFacilityProvider
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.transit.error.ErrorType
import group.flowbird.transit.error.GenerateTransitError
import javax.inject.Inject

/**
 * Base of the app's screens: injected services, a view built from initViewBinding, and the
 * host activity's navigation, dialogs, analytics and translated texts. It hears the
 * NotificationCenter events from its creation to its destruction.
 */
abstract class AbstractFragment : RepositoryAbstractFragment(), NotificationCenter.Observer {

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var moduleManager: SplitInstallManager

    @Inject
    lateinit var ePurseFeature: EPurseFeature

    @Inject
    lateinit var flowbirdRepository: FlowbirdRepository

    @Inject
    lateinit var bookmarkRepository: BookMarkRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var flowbirdDBRepository: FlowbirdDBRepository

    @Inject
    lateinit var secureV2Params: SecureV2Params

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var credentialsKeeper: CredentialsKeeper

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var paymentMethodsRep: PaymentMethodsRepository

    @Inject
    lateinit var parkFacilityRepository: ParkFacilityRepository

    @Inject
    lateinit var parkingRepository: ParkingRepository

    @Inject
    lateinit var parkFacilityProvider: ParkFacilityProvider

    private lateinit var rootBinding: ViewBinding

    /** The binding made by initViewBinding in onCreateView. */
    open val binding: ViewBinding
        get() = rootBinding

    // Injected at construction, so subclasses may read the services in their property initializers.
    init {
        ApplicationParkeon.rootComponent?.inject(this)
    }

    val repository: FlowbirdRepository
        get() = flowbirdRepository

    /** The host, when it offers navigation and dialogs. */
    val screenManager: ScreenManager?
        get() = activity as? ScreenManager

    val analyticsInterface
        get() = (activity as? AbstractActivity)?.gaTrackManager

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationCenter.addObserver(this)
    }

    override fun onDestroy() {
        NotificationCenter.removeObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootBinding = initViewBinding(inflater, container)
        return rootBinding.root
    }

    /** The downloaded translation of the text, else the bundled one; "" once detached. */
    fun getTranslatedString(@StringRes text: Int): String {
        val host = activity ?: return ""
        return (host as? AbstractActivity)?.getTranslatedString(text) ?: host.getString(text)
    }

    /** The translation stored under that key, else the bundled string of that name, else null. */
    fun getTranslatedStringByName(text: String): String? {
        val host = activity ?: return null
        val id = host.resources.getIdentifier(text, "string", host.packageName)
        val bundled = if (id != 0) host.getString(id) else null
        return (host as? AbstractActivity)?.getTranslatedString(text, bundled) ?: bundled
    }

    fun trackEvent(name: String, customDimensions: Bundle?) {
        (activity as? AbstractActivity)?.trackEvent(name, customDimensions)
    }

    fun trackEvent(category: String, action: String, label: String? = null, value: Long? = null) {
        (activity as? AbstractActivity)?.trackEvent(category, action, label, value)
    }

    /** Reports the screen; each custom dimension is set as a user property first. */
    fun trackScreen(name: String, customDimensions: Bundle?) {
        val host = activity as? AbstractActivity ?: return
        customDimensions?.keySet()?.forEach { key -> host.setAnalyticsUserProperty(key, customDimensions.get(key).toString()) }
        host.trackScreen(host, name)
    }

    /** Runs the operation with the host's context, only while the fragment is attached. */
    fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        val context = context
        if (isAdded && context != null) operation(context)
    }

    /** Whether the fragment is attached and shown. */
    val isFragmentVisible: Boolean
        get() = isAdded && isVisible

    /** Goes back as the system back button does. */
    fun onBackFragmentPressed() {
        activity?.onBackPressed()
    }

    fun displayProgressDialog(isShadowed: Boolean = false, specificMessage: String? = null) {
        screenManager?.displayProgressDialog(isShadowed, specificMessage)
    }

    fun hideProgressDialog() {
        screenManager?.hideProgressDialog()
    }

    fun displayMessage(@StringRes errorResId: Int) {
        screenManager?.displayAlertDialog(errorResId)
    }

    fun displayMessage(message: String) {
        screenManager?.displayAlertDialog(message)
    }

    /** A failed transit step: the back end's message, or the text of its kind without one. */
    fun showTransitError(errorType: ErrorType) = displayMessage(GenerateTransitError(this).getError(errorType))

    fun showTransitError(message: String) = displayMessage(message)

    fun displayDialog(dialog: Dialog) {
        (activity as? AbstractActivity)?.displayDialog(dialog)
    }

    /** An alert whose only button, OK, runs the listener. */
    fun showAlertDialog(
        @StringRes titleTextId: Int? = null,
        @StringRes messageTextId: Int,
        listener: DialogInterface.OnClickListener? = null
    ) {
        val context = context ?: return
        AlertDialog.Builder(context).apply {
            titleTextId?.let { setTitle(getTranslatedString(it)) }
            setMessage(getTranslatedString(messageTextId))
            setPositiveButton(getTranslatedString(R.string.dlg_ok_button), listener)
        }.show()
    }

    /**
     * An alert with OK, which runs positiveButtonListener, and a back button when a
     * negativeButtonListener is given.
     */
    fun showAlertDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        onClickListener: ((DialogInterface, Int) -> Unit)? = null,
        positiveButtonListener: ((DialogInterface, Int) -> Unit)? = onClickListener,
        negativeButtonListener: ((DialogInterface, Int) -> Unit)? = null
    ) {
        val context = context ?: return
        AlertDialog.Builder(context).apply {
            setTitle(getTranslatedString(titleId))
            setMessage(getTranslatedString(messageId))
            setPositiveButton(getTranslatedString(R.string.dlg_ok_button)) { dialog, which ->
                positiveButtonListener?.invoke(dialog, which)
            }
            negativeButtonListener?.let { listener ->
                setNegativeButton(getTranslatedString(R.string.dlg_back_button)) { dialog, which -> listener(dialog, which) }
            }
        }.show()
    }

    /** Explains the payment data handling; its privacy button runs onPrivacyClick. */
    fun showPaymentGuidingDialog(content: String, onPrivacyClick: () -> Unit) {
        PaymentGuidingDialog(content, onPrivacyClick).show(childFragmentManager, PaymentGuidingDialog::class.java.name)
    }

    /** Shows the user message that fits a failed server answer. */
    open fun onUnSuccessResponse(parkeonApiError: ParkeonApiError) {
        hideProgressDialog()
        displayMessage(parkeonApiError.messageId)
    }

    /** Shows the message of a failed call: hides the progress and shows the text of messageId. */
    fun displayFailResponseErrorMessage(@StringRes messageId: Int) {
        hideProgressDialog()
        displayMessage(messageId)
    }

    /** Shows the user message that fits a call that got no answer. */
    fun onError(throwable: Throwable) = onUnSuccessResponse(ParkeonApiError(throwable))

    fun hideSoftKeyboard() {
        val focused = activity?.currentFocus ?: view ?: return
        (focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
