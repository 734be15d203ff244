/*
 * Provides typed access to the fragment_fav layout's LinearLayout, FrameLayout and RecyclerView.
 * Callers inflate the layout or bind an existing root, and both routes pass through bind. bind
 * fails with the first missing view's resource name rather than returning a binding with null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the fragment_fav layout (the favourites tab). */
public final class FragmentFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, it is fixed at construction and refers to a child of rootView.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final RecyclerView rvFav;

  private FragmentFavBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull FrameLayout nativeFrame, @NonNull RecyclerView rvFav) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.nativeFrame = nativeFrame;
    this.rvFav = rvFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Attaching happens by hand below, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavBinding bind(@NonNull View rootView) {
    int id;
    // Search order is llEmpty, nativeFrame, rvFav. If llEmpty and rvFav are both absent the
    // message names llEmpty, because the break skips the rvFav lookup entirely.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = R.id.rvFav;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      // Only reached when all three lookups returned a view. The cast ties bind to a
      // ConstraintLayout root.
      return new FragmentFavBinding((ConstraintLayout) rootView, llEmpty, nativeFrame, rvFav);
    }
    // getResourceName expands the failing ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
