/*
 * Binds the intro layout (R.layout.activity_intro), whose only required child is a ViewPager2.
 * inflate creates the tree and passes it to bind, which checks for the pager and throws if it is
 * absent.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavex.lockerapp.R;

public final class ActivityIntroBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout main;

  @NonNull public final ViewPager2 viewPager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // main is not looked up. It is the root view itself, cast, so main and getRoot() return the
    // same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // With a single required child there is no labeled block, and the missing-view error is thrown
    // inline.
    int id = R.id.viewPager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again here; both casts fail with ClassCastException if the root is not a
    // ConstraintLayout.
    return new ActivityIntroBinding((ConstraintLayout) rootView, main, viewPager);
  }
}
