/*
 * Holds typed references to every input of the ticket search form in
 * fragment_history_ticket_search, plus its toolbar. Both inflate methods inflate the layout and
 * hand its root to bind. bind checks eleven ids in a fixed order and either builds the immutable
 * holder or throws. The toolbar is kept as its own DefaultToolbarBinding rather than as a bare
 * view, so its inner views are reached through that nested object.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import group.flowbird.mpp.R;
import group.flowbird.mpp.model.NoteCategory;
import group.flowbird.mpp.model.pojo.searchFields.Car;
import group.flowbird.mpp.model.pojo.searchFields.ParkFacility;
import group.flowbird.mpp.model.pojo.searchFields.PaymentAccount;
import group.flowbird.mpp.ticketSearch.DatePickInputField;
import group.flowbird.mpp.ticketSearch.ListPickInputField;
import group.flowbird.mpp.ticketSearch.OrderKind;
import group.flowbird.mpp.ticketSearch.Period;

/**
 * Binding for fragment_history_ticket_search: the period, dates and pickers of the ticket search.
 */
public final class FragmentHistoryTicketSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The type argument is fixed only by this declaration. At runtime bind checks just that the view
   * is a ListPickInputField, and the same holds for every generic picker below.
   */
  @NonNull
  public final ListPickInputField<PaymentAccount> cardPickField;
  @NonNull
  public final ListPickInputField<ParkFacility> cityPickField;
  @NonNull
  public final TextInputLayout documentNumberInputField;
  @NonNull
  public final DatePickInputField fromDateInputField;
  @NonNull
  public final ListPickInputField<OrderKind> kindPickField;
  @NonNull
  public final ListPickInputField<NoteCategory> noteCategoryPicker;
  @NonNull
  public final ListPickInputField<Period> periodInputField;
  @NonNull
  public final MaterialButton searchButton;
  @NonNull
  public final DatePickInputField toDateInputField;
  /**
   * A nested binding, not a view: DefaultToolbarBinding.bind builds it from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;
  @NonNull
  public final ListPickInputField<Car> vehiclePickField;
  private FragmentHistoryTicketSearchBinding(@NonNull LinearLayout rootView, @NonNull ListPickInputField<PaymentAccount> cardPickField, @NonNull ListPickInputField<ParkFacility> cityPickField, @NonNull TextInputLayout documentNumberInputField, @NonNull DatePickInputField fromDateInputField, @NonNull ListPickInputField<OrderKind> kindPickField, @NonNull ListPickInputField<NoteCategory> noteCategoryPicker, @NonNull ListPickInputField<Period> periodInputField, @NonNull MaterialButton searchButton, @NonNull DatePickInputField toDateInputField, @NonNull DefaultToolbarBinding toolbar, @NonNull ListPickInputField<Car> vehiclePickField) {
    this.rootView = rootView;
    this.cardPickField = cardPickField;
    this.cityPickField = cityPickField;
    this.documentNumberInputField = documentNumberInputField;
    this.fromDateInputField = fromDateInputField;
    this.kindPickField = kindPickField;
    this.noteCategoryPicker = noteCategoryPicker;
    this.periodInputField = periodInputField;
    this.searchButton = searchButton;
    this.toDateInputField = toDateInputField;
    this.toolbar = toolbar;
    this.vehiclePickField = vehiclePickField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTicketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTicketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_ticket_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTicketSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardPickField;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, unlike View.findViewById.
      ListPickInputField<PaymentAccount> cardPickField = ViewBindings.findChildViewById(rootView, id);
      if (cardPickField == null) {
        break missingId;
      }
      id = R.id.cityPickField;
      ListPickInputField<ParkFacility> cityPickField = ViewBindings.findChildViewById(rootView, id);
      if (cityPickField == null) {
        break missingId;
      }
      id = R.id.documentNumberInputField;
      TextInputLayout documentNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberInputField == null) {
        break missingId;
      }
      id = R.id.fromDateInputField;
      DatePickInputField fromDateInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromDateInputField == null) {
        break missingId;
      }
      id = R.id.kindPickField;
      ListPickInputField<OrderKind> kindPickField = ViewBindings.findChildViewById(rootView, id);
      if (kindPickField == null) {
        break missingId;
      }
      id = R.id.noteCategoryPicker;
      ListPickInputField<NoteCategory> noteCategoryPicker = ViewBindings.findChildViewById(rootView, id);
      if (noteCategoryPicker == null) {
        break missingId;
      }
      id = R.id.periodInputField;
      ListPickInputField<Period> periodInputField = ViewBindings.findChildViewById(rootView, id);
      if (periodInputField == null) {
        break missingId;
      }
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.toDateInputField;
      DatePickInputField toDateInputField = ViewBindings.findChildViewById(rootView, id);
      if (toDateInputField == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Fetched as a plain View because the holder keeps a nested binding for it rather than the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from DefaultToolbarBinding.bind propagates from here, before
      // vehiclePickField is checked, even if that view is missing too.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);
      id = R.id.vehiclePickField;
      ListPickInputField<Car> vehiclePickField = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePickField == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new FragmentHistoryTicketSearchBinding((LinearLayout) rootView, cardPickField, cityPickField, documentNumberInputField, fromDateInputField, kindPickField, noteCategoryPicker, periodInputField, searchButton, toDateInputField, binding_toolbar, vehiclePickField);
    }
    // For example, if every view before toDateInputField is found but it is absent, id is
    // R.id.toDateInputField and the message ends with its resource name. The toolbar and
    // vehiclePickField are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
