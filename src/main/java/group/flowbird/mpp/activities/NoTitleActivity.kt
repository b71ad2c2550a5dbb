package group.flowbird.mpp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.ActivityMainBinding
import group.flowbird.mpp.di.AccountRepository
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.viewModels.BottomNavigationItem
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.InitPushUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.widget.FlowbirdWidget
import group.flowbird.mpp.views.CustomBottomNavigationView
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Host of the main screens: a content frame above a bottom navigation bar. Other parts switch the
 * tab by posting notification 5 with a BottomNavData.
 */
abstract class NoTitleActivity : AuthenticatedActivity(), NotificationCenter.Observer, Callback<Void> {

    /**
     * Which tab to show, with the arguments for its fragment.
     */
    data class BottomNavData(val id: Int, val bundle: Bundle? = null)

    lateinit var binding: ActivityMainBinding

    /**
     * Arguments for the fragment of the next tab that is opened.
     */
    protected var bottomNavBundle: Bundle? = null

    abstract fun initBottomNavigationItemList(): List<BottomNavigationItem>

    abstract fun getOnNavigationItemSelectedListener(): CustomBottomNavigationView.OnItemClickListener

    abstract fun getDefaultNavigationItemId(): Int

    abstract fun getOngoingsNavigationItemId(): Int

    abstract fun isReservationAvailable(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.setItems(initBottomNavigationItemList())
        binding.bottomNavigationView.setOnItemClickListener(getOnNavigationItemSelectedListener())
        NotificationCenter.addObserver(this)
        if (savedInstanceState == null) {
            // A widget button opens the sessions tab straight away, without the default tab first.
            if (!showWidgetAction(intent)) applyInitialState()
            flowbirdRepository.accountRepository.currentCustomer?.let { InitPushUtils.initPushId(this, it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showWidgetAction(intent)
    }

    /**
     * A widget button opens the sessions tab with its order id under the button's key. True when
     * the intent came from one.
     */
    private fun showWidgetAction(intent: Intent?): Boolean {
        val extras = intent?.extras ?: return false
        if (FlowbirdWidget.APP_ACTION_KEYS_FROM_WIDGET.none { extras.containsKey(it) }) return false
        showTab(BottomNavData(R.id.sessions, Bundle(extras)))
        return true
    }

    /**
     * Answer of the push token registration that InitPushUtils sends.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Log.d("Push", "push token registered: ${response.isSuccessful}")
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Log.e("Push", "push token registration failed", t)
    }

    override fun onDestroy() {
        NotificationCenter.removeObserver(this)
        super.onDestroy()
    }

    /**
     * Back to the default tab, as on a fresh start.
     */
    fun applyInitialState() {
        binding.bottomNavigationView.selectItem(getDefaultNavigationItemId())
    }

    fun setBottomNavigationViewVisibility(isVisible: Boolean) {
        binding.bottomNavigationView.isVisible = isVisible
    }

    override fun onNotification(id: Int, obj: Any?) {
        if (id == 5) (obj as? BottomNavData)?.let { showTab(it) }
    }

    /**
     * The sessions and home ids of other bars stand for this bar's sessions and default tabs.
     */
    private fun showTab(data: BottomNavData) {
        bottomNavBundle = data.bundle
        val tabId = when (data.id) {
            R.id.sessions, R.id.nav_my_sessions -> getOngoingsNavigationItemId()
            R.id.home -> getDefaultNavigationItemId()
            else -> data.id
        }
        binding.bottomNavigationView.selectItem(tabId)
    }

    /**
     * Refreshes the ongoing sessions kept by the account repository.
     */
    fun getActiveSessions() {
        lifecycleScope.launch {
            val result = BaseRepository.safeApiCall { Rest.getParkingSessions(ParkingSessionMode.ACTIVE) }
            if (result is HttpResult.Success) flowbirdRepository.accountRepository.parkingSessions = result.data
        }
    }

    companion object {
        @JvmStatic
        fun getUserFavouriteCountry(accountRepository: AccountRepository): Country? =
            accountRepository.currentCustomer?.countryData

        fun isHideServiceFeeMessage(accountRepository: AccountRepository): Boolean =
            getUserFavouriteCountry(accountRepository)?.hideServiceFeeMessage == true
    }
}
