/*
 * Gives typed, non-null handles to the views of the dashboard layout (R.layout.activity_dashboard)
 * so callers avoid repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a root that is already inflated. bind resolves every
 * required child by id and throws if any is absent. Each field is assigned once, in the private
 * constructor.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fendavex.lockerapp.R;

public final class ActivityDashboardBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout bannerBottom;

  @NonNull public final View blockView;

  @NonNull public final ConstraintLayout bottomAppBar;

  /** Bottom navigation. */
  @NonNull public final BottomNavigationView bottomNavigationView;

  @NonNull public final ImageView btnAdd;

  @NonNull public final ImageView btnAddAlbum;

  @NonNull public final ImageView btnCamera;

  @NonNull public final ImageView btnPhoto;

  @NonNull public final FrameLayout fragmentContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerBottom, @NonNull View blockView,
      @NonNull ConstraintLayout bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnAddAlbum, @NonNull ImageView btnCamera,
      @NonNull ImageView btnPhoto, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.blockView = blockView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.btnAdd = btnAdd;
    this.btnAddAlbum = btnAddAlbum;
    this.btnCamera = btnCamera;
    this.btnPhoto = btnPhoto;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left unattached, so
    // the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so the root is added at most once. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. Lookups run in this fixed order, so if both bannerBottom and btnAdd are absent, the
    // error names bannerBottom.
    missingId: {
      id = R.id.bannerBottom;
      FrameLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.blockView;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      ConstraintLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddAlbum;
      ImageView btnAddAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlbum == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bannerBottom, blockView,
          bottomAppBar, bottomNavigationView, btnAdd, btnAddAlbum, btnCamera, btnPhoto,
          fragmentContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is more
    // readable in the message than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
