/*
 * Wraps come_back_dialog, a layout with no id-bound children, so bind only checks the view and
 * casts it to ConstraintLayout.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendavex.lockerapp.R;

/** Binds the come_back_dialog layout (root only). */
public final class ComeBackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ComeBackDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComeBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComeBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.come_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComeBackDialogBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup here would touch rootView; a root of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComeBackDialogBinding((ConstraintLayout) rootView);
  }
}
