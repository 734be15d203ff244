/*
 * Binds the four child views of the activity_splash layout to typed final fields: inflate builds
 * the tree, bind looks up each id beneath its root, and the private constructor stores them. Any
 * missing id makes bind throw, so a returned instance has no null field.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavex.lockerapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lottieAnimLoadingBar and spIcon are both LottieAnimationView from the com.airbnb.lottie
   * library; a different element class in the layout makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimLoadingBar;

  @NonNull
  public final TextView spDescription;

  @NonNull
  public final LottieAnimationView spIcon;

  @NonNull
  public final TextView spTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimLoadingBar, @NonNull TextView spDescription,
      @NonNull LottieAnimationView spIcon, @NonNull TextView spTitle) {
    this.rootView = rootView;
    this.lottieAnimLoadingBar = lottieAnimLoadingBar;
    this.spDescription = spDescription;
    this.spIcon = spIcon;
    this.spTitle = spTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false for its LayoutParams and adds the root only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null when no descendant has the id, and the first null stops the
   * search; if spIcon and spTitle were both absent, only spIcon would be named.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lottieAnimLoadingBar;
      LottieAnimationView lottieAnimLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimLoadingBar == null) {
        break missingId;
      }

      id = R.id.spDescription;
      TextView spDescription = ViewBindings.findChildViewById(rootView, id);
      if (spDescription == null) {
        break missingId;
      }

      id = R.id.spIcon;
      LottieAnimationView spIcon = ViewBindings.findChildViewById(rootView, id);
      if (spIcon == null) {
        break missingId;
      }

      id = R.id.spTitle;
      TextView spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, lottieAnimLoadingBar,
          spDescription, spIcon, spTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name; the
    // ConstraintLayout cast inside the block is skipped on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
