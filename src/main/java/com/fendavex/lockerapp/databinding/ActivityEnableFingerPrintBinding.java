/*
 * Binds the fingerprint-setup layout (R.layout.activity_enable_finger_print) to typed fields: the
 * back arrow, the top bar, a card holding an image, switch and text, a lock background and a
 * title. inflate creates the tree, and bind looks up each of the eight children in a fixed order.
 * A single missing view aborts construction with an exception that names it, so a returned
 * instance always has all fields set.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

public final class ActivityEnableFingerPrintBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final ConstraintLayout rootView;

  /** Back arrow. */
  @NonNull public final ImageView btnBack;

  @NonNull public final ConstraintLayout clTop;

  /** The fingerprint card. */
  @NonNull public final ConstraintLayout fingerprintCard;

  @NonNull public final ImageView fingerprintCardImg;

  @NonNull public final Switch fingerprintCardSwitch;

  @NonNull public final TextView fingerprintTextView;

  @NonNull public final ConstraintLayout lockBg;

  @NonNull public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which guarantees every reference was found.
   */
  private ActivityEnableFingerPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout fingerprintCard, @NonNull ImageView fingerprintCardImg,
      @NonNull Switch fingerprintCardSwitch, @NonNull TextView fingerprintTextView,
      @NonNull ConstraintLayout lockBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.fingerprintCard = fingerprintCard;
    this.fingerprintCardImg = fingerprintCardImg;
    this.fingerprintCardSwitch = fingerprintCardSwitch;
    this.fingerprintTextView = fingerprintTextView;
    this.lockBg = lockBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither attaches the root nor gives it a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater. If it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_enable_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableFingerPrintBinding bind(@NonNull View rootView) {
    // Left at the last id tried, so the exception reports exactly the lookup that failed.
    int id;
    // Breaking out of this label skips the return and falls through to the error path after the
    // block.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fingerprintCard;
      ConstraintLayout fingerprintCard = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCard == null) {
        break missingId;
      }

      id = R.id.fingerprintCardImg;
      ImageView fingerprintCardImg = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCardImg == null) {
        break missingId;
      }

      id = R.id.fingerprintCardSwitch;
      // findChildViewById is generic, and the cast to Switch happens at this assignment. A view
      // with this id but a different class causes ClassCastException, not the missing-view error.
      Switch fingerprintCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCardSwitch == null) {
        break missingId;
      }

      id = R.id.fingerprintTextView;
      TextView fingerprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTextView == null) {
        break missingId;
      }

      id = R.id.lockBg;
      ConstraintLayout lockBg = ViewBindings.findChildViewById(rootView, id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails.
      return new ActivityEnableFingerPrintBinding((ConstraintLayout) rootView, btnBack, clTop,
          fingerprintCard, fingerprintCardImg, fingerprintCardSwitch, fingerprintTextView, lockBg,
          tvTitle);
    }
    // This point is reached only through a break, so id always refers to a view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
