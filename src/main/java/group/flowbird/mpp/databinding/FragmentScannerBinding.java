/*
 * Gives typed access to the SurfaceView, the AppCompatImageView icon and the MTextView hint of
 * fragment_scanner, all found under a FrameLayout root. Inflation always passes through bind,
 * which requires all three views in a fixed order and throws with the first missing id.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Typed handles for fragment_scanner, rooted at a FrameLayout.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconParkingMachine;

  @NonNull
  public final MTextView qrCodeHint;

  /**
   * bind only finds this surface; any drawing or camera setup on it happens outside this class.
   */
  @NonNull
  public final SurfaceView scannerView;

  private FragmentScannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconParkingMachine, @NonNull MTextView qrCodeHint, @NonNull SurfaceView scannerView) {
    this.rootView = rootView;
    this.iconParkingMachine = iconParkingMachine;
    this.qrCodeHint = qrCodeHint;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_parking_machine;
      // ViewBindings.findChildViewById searches the root's descendants but never the root itself.
      AppCompatImageView iconParkingMachine = ViewBindings.findChildViewById(rootView, id);
      if (iconParkingMachine == null) {
        break missingId;
      }

      id = R.id.qr_code_hint;
      MTextView qrCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHint == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentScannerBinding((FrameLayout) rootView, iconParkingMachine, qrCodeHint, scannerView);
    }
    // For example, if qr_code_hint is missing, id is R.id.qr_code_hint, scanner_view is never
    // tried, and the message ends with qr_code_hint's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
