/*
 * Gives typed access to the seventeen views of the widget layout, which sit under a FrameLayout
 * root. Both inflate overloads inflate the layout and then call bind; bind can also take a root
 * inflated elsewhere. bind checks every required view in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find, so no field of a returned
 * instance is ever null.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;

public final class WidgetBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose top view is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnGoToCar;

  @NonNull
  public final ImageButton btnShowQr;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView expirationTime;

  @NonNull
  public final Button extendButton;

  @NonNull
  public final ImageView flowbirdLogo;

  @NonNull
  public final ImageButton imgBtnArrBackward;

  @NonNull
  public final ImageButton imgBtnArrForward;

  @NonNull
  public final LinearLayout llExpirationTime;

  @NonNull
  public final LinearLayout llTicketDetails;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView posPlate;

  @NonNull
  public final ImageView timeImage;

  /**
   * Found by ID beneath the FrameLayout root, so it is a separate view from rootView even though
   * both act as containers.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  /**
   * Private, so the only way in is bind, after all seventeen lookups have succeeded; the argument
   * order must match the call at the end of bind.
   */
  private WidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnGoToCar,
      @NonNull ImageButton btnShowQr, @NonNull ImageView carImage, @NonNull TextView carPlate,
      @NonNull TextView expirationTime, @NonNull Button extendButton,
      @NonNull ImageView flowbirdLogo, @NonNull ImageButton imgBtnArrBackward,
      @NonNull ImageButton imgBtnArrForward, @NonNull LinearLayout llExpirationTime,
      @NonNull LinearLayout llTicketDetails, @NonNull TextView message,
      @NonNull RelativeLayout messageLayout, @NonNull ImageView posImage,
      @NonNull TextView posPlate, @NonNull ImageView timeImage,
      @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.btnGoToCar = btnGoToCar;
    this.btnShowQr = btnShowQr;
    this.carImage = carImage;
    this.carPlate = carPlate;
    this.expirationTime = expirationTime;
    this.extendButton = extendButton;
    this.flowbirdLogo = flowbirdLogo;
    this.imgBtnArrBackward = imgBtnArrBackward;
    this.imgBtnArrForward = imgBtnArrForward;
    this.llExpirationTime = llExpirationTime;
    this.llTicketDetails = llTicketDetails;
    this.message = message;
    this.messageLayout = messageLayout;
    this.posImage = posImage;
    this.posPlate = posPlate;
    this.timeImage = timeImage;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the return type to FrameLayout, so callers need no cast to use the root.
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and then adds the root itself when asked. The parent still supplies layout
    // parameters, and it must not be null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if btnGoToCar and
    // btnShowQr exist but car_image does not, id is left at R.id.car_image and the exception names
    // that resource, even if later views are missing too.
    missingId: {
      id = R.id.btnGoToCar;
      ImageButton btnGoToCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCar == null) {
        break missingId;
      }

      id = R.id.btnShowQr;
      ImageButton btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      // Several IDs here are snake_case (car_image, car_plate, expiration_time, extend_button,
      // ll_expiration_time, ll_ticket_details) while the fields are camelCase, so renaming a view
      // in the layout means editing the matching R.id reference, not just the field.
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_plate;
      TextView carPlate = ViewBindings.findChildViewById(rootView, id);
      if (carPlate == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      TextView expirationTime = ViewBindings.findChildViewById(rootView, id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.extend_button;
      Button extendButton = ViewBindings.findChildViewById(rootView, id);
      if (extendButton == null) {
        break missingId;
      }

      id = R.id.flowbirdLogo;
      ImageView flowbirdLogo = ViewBindings.findChildViewById(rootView, id);
      if (flowbirdLogo == null) {
        break missingId;
      }

      id = R.id.imgBtnArrBackward;
      ImageButton imgBtnArrBackward = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnArrBackward == null) {
        break missingId;
      }

      id = R.id.imgBtnArrForward;
      ImageButton imgBtnArrForward = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnArrForward == null) {
        break missingId;
      }

      id = R.id.ll_expiration_time;
      LinearLayout llExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (llExpirationTime == null) {
        break missingId;
      }

      id = R.id.ll_ticket_details;
      LinearLayout llTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTicketDetails == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.posImage;
      ImageView posImage = ViewBindings.findChildViewById(rootView, id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.posPlate;
      TextView posPlate = ViewBindings.findChildViewById(rootView, id);
      if (posPlate == null) {
        break missingId;
      }

      id = R.id.timeImage;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      RelativeLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast assumes the layout's top view is
      // a FrameLayout.
      return new WidgetBinding((FrameLayout) rootView, btnGoToCar, btnShowQr, carImage, carPlate,
          expirationTime, extendButton, flowbirdLogo, imgBtnArrBackward, imgBtnArrForward,
          llExpirationTime, llTicketDetails, message, messageLayout, posImage, posPlate, timeImage,
          widgetLayout);
    }
    // id holds the ID of the lookup that broke out of the block, so the exception names exactly
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
