/*
 * Wraps the fingerprint dialog layout so callers reach its dismiss text view and fingerprint image
 * as typed fields instead of repeated ID lookups. Both inflate overloads end in bind, which checks
 * each required child in turn and builds the instance only after all are found, so a returned
 * binding never holds a null view.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the finger_print_dialog layout (fingerprint unlock). */
public final class FingerPrintDialogBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts whatever view it receives to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ImageView ivFingerPrint;

  private FingerPrintDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDismiss,
      @NonNull ImageView ivFingerPrint) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.ivFingerPrint = ivFingerPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerPrintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses parent to build the root's
    // layout params; the add happens just below, and only on request. A true flag with a null
    // parent reaches addView on null.
    View root = inflater.inflate(R.layout.finger_print_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerPrintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if btnDismiss is found but ivFingerPrint is not, the exception
    // names ivFingerPrint.
    missingId: {
      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.ivFingerPrint;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      return new FingerPrintDialogBinding((ConstraintLayout) rootView, btnDismiss, ivFingerPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
