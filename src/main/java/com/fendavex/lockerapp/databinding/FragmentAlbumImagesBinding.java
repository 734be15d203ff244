/*
 * Holds the eight views of the fragment_album_images layout: a generic View, four ImageViews, a
 * LinearLayout, a RecyclerView and a TextView. Either inflate overload creates the hierarchy and
 * passes its root to bind. bind resolves every child by ID in a fixed order and returns a binding
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first
 * missing ID. The fields are final and public, so callers read views directly for the binding's
 * lifetime.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the fragment_album_images layout (a photos album). */
public final class FragmentAlbumImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View blockView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvTitle;

  private FragmentAlbumImagesBinding(@NonNull ConstraintLayout rootView, @NonNull View blockView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnBack, @NonNull ImageView btnCamera,
      @NonNull ImageView btnPhoto, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvImages,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnPhoto = btnPhoto;
    this.llEmpty = llEmpty;
    this.rvImages = rvImages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is appended to
    // parent as its last child, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_album_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumImagesBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order blockView, btnAdd, btnBack, btnCamera, btnPhoto, llEmpty,
    // rvImages, tvTitle. For example, if the first four succeed and btnPhoto is absent, id was
    // last set to R.id.btnPhoto, the break skips the remaining three lookups, and the message
    // names btnPhoto.
    missingId: {
      id = R.id.blockView;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the ImageView type, so a swap would still compile but bind the wrong views.
      return new FragmentAlbumImagesBinding((ConstraintLayout) rootView, blockView, btnAdd, btnBack,
          btnCamera, btnPhoto, llEmpty, rvImages, tvTitle);
    }
    // Only reached through a break, so id always holds an ID that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
