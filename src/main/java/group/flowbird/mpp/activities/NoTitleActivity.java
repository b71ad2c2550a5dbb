package group.flowbird.mpp.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import group.flowbird.mpp.R;
import group.flowbird.mpp.databinding.ActivityMainBinding;
import group.flowbird.mpp.di.AccountRepository;
import group.flowbird.mpp.model.pojo.Country;
import group.flowbird.mpp.model.viewModels.BottomNavigationItem;
import group.flowbird.mpp.utils.NotificationCenter;
import group.flowbird.mpp.views.CustomBottomNavigationView;

/**
 * Host of the main screens: a content frame above a bottom navigation bar. Other parts switch the
 * tab by posting notification 5 with a BottomNavData.
 */
public abstract class NoTitleActivity extends AuthenticatedActivity implements NotificationCenter.Observer {

    /**
     * Which tab to show, with the arguments for its fragment.
     */
    public static final class BottomNavData {
        public final int id;
        @Nullable
        public final Bundle bundle;

        public BottomNavData(int id, @Nullable Bundle bundle) {
            this.id = id;
            this.bundle = bundle;
        }

        public BottomNavData(int id) {
            this(id, null);
        }
    }

    public ActivityMainBinding binding;

    /**
     * Arguments for the fragment of the next tab that is opened.
     */
    @Nullable
    protected Bundle bottomNavBundle;

    public abstract List<BottomNavigationItem> initBottomNavigationItemList();

    public abstract CustomBottomNavigationView.OnItemClickListener getOnNavigationItemSelectedListener();

    public abstract int getDefaultNavigationItemId();

    public abstract int getOngoingsNavigationItemId();

    public abstract boolean isReservationAvailable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bottomNavigationView.setItems(initBottomNavigationItemList());
        binding.bottomNavigationView.setOnItemClickListener(getOnNavigationItemSelectedListener());
        NotificationCenter.addObserver(this);
        if (savedInstanceState == null) {
            applyInitialState();
        }
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.removeObserver(this);
        super.onDestroy();
    }

    /**
     * Back to the default tab, as on a fresh start.
     */
    public void applyInitialState() {
        binding.bottomNavigationView.selectItem(getDefaultNavigationItemId());
    }

    @Override
    public void onNotification(int id, @Nullable Object obj) {
        if (id == 5 && obj instanceof BottomNavData) {
            showTab((BottomNavData) obj);
        }
    }

    /**
     * The sessions and home ids of other bars stand for this bar's sessions and default tabs.
     */
    private void showTab(BottomNavData data) {
        bottomNavBundle = data.bundle;
        int tabId = data.id;
        if (tabId == R.id.sessions || tabId == R.id.nav_my_sessions) {
            tabId = getOngoingsNavigationItemId();
        } else if (tabId == R.id.home) {
            tabId = getDefaultNavigationItemId();
        }
        binding.bottomNavigationView.selectItem(tabId);
    }

    /**
     * Refreshes the ongoing sessions kept by the account repository.
     */
    public void getActiveSessions() {
        getFlowbirdRepository().getAccountRepository().refreshParkingSessions(LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Nullable
    public static Country getUserFavouriteCountry(AccountRepository accountRepository) {
        return accountRepository.getCurrentCustomer() == null ? null : accountRepository.getCurrentCustomer().getCountryData();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public boolean isHideServiceFeeMessage(AccountRepository accountRepository) {
            Country country = getUserFavouriteCountry(accountRepository);
            return country != null && country.getHideServiceFeeMessage();
        }
    }
}
