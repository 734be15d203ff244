/*
 * Exposes the ImageViews iv, ivFav and ivIsVideo of a tile together with its ConstraintLayout
 * root. inflate creates the view and hands it to bind, which resolves each child by id in a fixed
 * order and throws on the first one absent, so a caller gets either all three fields or no
 * binding.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the item_image_grid_layout layout (one photo or video tile). */
public final class ItemImageGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivIsVideo;

  private ItemImageGridLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivFav, @NonNull ImageView ivIsVideo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivFav = ivFav;
    this.ivIsVideo = ivIsVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true the view is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and a miss breaks out of the block. For example, if iv
    // is found but ivFav is absent, id holds R.id.ivFav and the exception ends in that resource's
    // name.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivIsVideo;
      ImageView ivIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVideo == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemImageGridLayoutBinding((ConstraintLayout) rootView, iv, ivFav, ivIsVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
