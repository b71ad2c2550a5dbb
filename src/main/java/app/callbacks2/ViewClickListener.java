/*
 * Dispatches a click to one of twelve static handlers selected by a type fixed at construction,
 * handing each the single stored target, cast to its class, and the clicked view. The target may
 * be a fragment, dialog, view holder, custom view or Kotlin function. The pairing of type and
 * target is kept only by whoever constructs the listener. A mismatch fails with a
 * ClassCastException when the view is clicked, not earlier.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.FavoritePlaceJourneysViewHolder;

import group.flowbird.mpp.adapters.bookmarks.viewHolder.BookmarkViewHolder;
import group.flowbird.mpp.dialogs.CustomConfirmationDialog;
import group.flowbird.mpp.fragments.BaseEmailLoginFragment;
import group.flowbird.mpp.fragments.account.BaseAccountNotificationFragment;
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyAutoPasswordFragment;
import group.flowbird.mpp.fragments.more.FineSearchFragment;
import group.flowbird.mpp.fragments.thank_you.BaseThankYouFragment;
import group.flowbird.mpp.views.BottomSheetControlsView;
import group.flowbird.mpp.views.viewFields.PasswordTextInputLayout;
import group.flowbird.transit.fragment.PurchaseCategoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click listener; the type selects which handler receives the captured value.
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Target first, type last, the same order as HistoryClickListener and CallbackClickListener.
     */
    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.t((JourneysFragment) this.target, view);
                return;
            case 1:
                // As with case 10, the view comes before the target, which here is a Kotlin
                // zero-argument function.
                FavoritePlaceJourneysViewHolder.a(view, (Function0) this.target);
                return;
            case 2:
                BookmarkViewHolder.onBookmarkClick((BookmarkViewHolder) this.target, view);
                return;
            case 3:
                CustomConfirmationDialog.onApplyButtonClick((CustomConfirmationDialog) this.target, view);
                return;
            case 4:
                BaseEmailLoginFragment.onRegisterButtonClicked((BaseEmailLoginFragment) this.target, view);
                return;
            case 5:
                BaseAccountNotificationFragment.onNotificationClick((BaseAccountNotificationFragment) this.target, view);
                return;
            case 6:
                ModifyAutoPasswordFragment.onModifyPasswordClick((ModifyAutoPasswordFragment) this.target, view);
                return;
            case 7:
                // This is FineSearchFragment's search handler; its info handler is reached through
                // HistoryClickListener type 7.
                FineSearchFragment.onSearchClick((FineSearchFragment) this.target, view);
                return;
            case 8:
                BaseThankYouFragment.onDoneClick((BaseThankYouFragment) this.target, view);
                return;
            case 9:
                BottomSheetControlsView.onControlClick((BottomSheetControlsView) this.target, view);
                return;
            case 10:
                // The target is a Kotlin one-argument function, and the view is passed first.
                PasswordTextInputLayout.onPasswordToggleClick(view, (Function1) this.target);
                return;
            // Covers type 11 and every value outside 0 to 10, negatives included.
            default:
                PurchaseCategoryFragment.onCategoryClick((PurchaseCategoryFragment) this.target, view);
                return;
        }
    }
}
