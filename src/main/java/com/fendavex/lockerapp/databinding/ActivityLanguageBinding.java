/*
 * Binds the language-selection layout (R.layout.activity_language) to typed fields: an animation
 * view, a back button, two frames, a container layout, a list and two text views. inflate creates
 * the tree and passes it to bind, which resolves each child in order and builds the instance only
 * when all are present. main needs no lookup because it is the root itself.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavex.lockerapp.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as main.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * A Lottie animation view. Its class comes from the Lottie library, and bind requires it like
   * any platform view.
   */
  @NonNull public final LottieAnimationView animView;

  @NonNull public final ImageView btnBack;

  @NonNull public final ConstraintLayout main;

  @NonNull public final FrameLayout nativeFrame;

  @NonNull public final FrameLayout nativeFrameSmall;

  @NonNull public final ConstraintLayout nativeLy;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView selectLanguage;

  @NonNull public final TextView selectTitle;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout main, @NonNull FrameLayout nativeFrame,
      @NonNull FrameLayout nativeFrameSmall, @NonNull ConstraintLayout nativeLy,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectLanguage,
      @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnBack = btnBack;
    this.main = main;
    this.nativeFrame = nativeFrame;
    this.nativeFrameSmall = nativeFrameSmall;
    this.nativeLy = nativeLy;
    this.recyclerView = recyclerView;
    this.selectLanguage = selectLanguage;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by addView below, not by the inflater. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Tracks the most recent id looked up, so the failure message names the first absent view.
    int id;
    // Each null result breaks to the throw after this block. The order of lookups decides which id
    // is reported when several are absent.
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it can never trigger the missing-view path and
      // leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = R.id.nativeFrameSmall;
      FrameLayout nativeFrameSmall = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameSmall == null) {
        break missingId;
      }

      id = R.id.nativeLy;
      ConstraintLayout nativeLy = ViewBindings.findChildViewById(rootView, id);
      if (nativeLy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // RecyclerView comes from AndroidX. A view with this id but another class throws
      // ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      TextView selectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as main, so both fields reference the
      // same view.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, animView, btnBack, main,
          nativeFrame, nativeFrameSmall, nativeLy, recyclerView, selectLanguage, selectTitle);
    }
    // Converts the failing numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
