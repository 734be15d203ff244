/*
 * Binds the item_album layout's ImageView and two TextViews. Each call to inflate builds a new row
 * hierarchy and passes it to bind. bind checks that all three children are present before building
 * the holder, so a caller can fill the row's image and texts straight from the fields.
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

/** Binds the item_album layout (one album row). */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * tvAlbumTitle and tvItemCount share the TextView type and are told apart only by the ID each
   * was found under.
   */
  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvItemCount;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // RecyclerView adds item views itself, so a row created for an adapter would pass the list as
    // parent with attachToParent false. The parent then supplies layout params and the list keeps
    // control of when the row is attached.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv, tvAlbumTitle, tvItemCount. If tvAlbumTitle is missing, the break leaves id at
    // R.id.tvAlbumTitle and tvItemCount is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a ConstraintLayout for the cast
      // to hold.
      return new ItemAlbumBinding((ConstraintLayout) rootView, iv, tvAlbumTitle, tvItemCount);
    }
    // The message carries the resource name of the ID that failed, which points straight at the
    // child missing from item_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
