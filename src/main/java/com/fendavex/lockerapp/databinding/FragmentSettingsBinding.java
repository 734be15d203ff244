/*
 * Exposes the fragment_settings layout's three LinearLayout rows and a FrameLayout as typed
 * fields. Both inflate overloads create the view tree and hand the root to bind. bind verifies
 * each required child by ID in declaration order and throws with the missing resource name if one
 * is absent, so a constructed binding always has all four views.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the fragment_settings layout (the settings tab). */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields share one type, so they differ only by the ID each was found
   * under in bind.
   */
  @NonNull
  public final LinearLayout llChangePin;

  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final FrameLayout nativeFrame;

  /**
   * The private constructor keeps bind as the only way to build an instance, so its null checks
   * cannot be skipped.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChangePin, @NonNull LinearLayout llFingerprint,
      @NonNull LinearLayout llLanguage, @NonNull FrameLayout nativeFrame) {
    this.rootView = rootView;
    this.llChangePin = llChangePin;
    this.llFingerprint = llFingerprint;
    this.llLanguage = llLanguage;
    this.nativeFrame = nativeFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached; the optional addView afterwards means attachToParent true with
    // a null parent fails on the add.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llChangePin, llFingerprint, llLanguage, nativeFrame. For example, if
    // llFingerprint is missing, id holds R.id.llFingerprint at the break, the last two lookups are
    // skipped, and the exception names llFingerprint.
    missingId: {
      id = R.id.llChangePin;
      LinearLayout llChangePin = ViewBindings.findChildViewById(rootView, id);
      if (llChangePin == null) {
        break missingId;
      }

      id = R.id.llFingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      // All four locals are known non-null here, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, llChangePin, llFingerprint,
          llLanguage, nativeFrame);
    }
    // The numeric ID is converted into its resource name so the failure shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
