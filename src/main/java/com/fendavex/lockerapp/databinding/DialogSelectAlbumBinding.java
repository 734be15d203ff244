/*
 * Binds dialog_select_album: bind resolves three TextView buttons and the RecyclerView in the
 * order cancel, create album, save, albums, and returns them with the root as final fields. The
 * first missing id stops the lookups and is named in a NullPointerException; the root is cast to
 * ConstraintLayout, so a different root type throws ClassCastException.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the dialog_select_album layout (choose the album to save into). */
public final class DialogSelectAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCreateAlbum;

  @NonNull
  public final TextView btnSave;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvAlbums;

  private DialogSelectAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCreateAlbum, @NonNull TextView btnSave, @NonNull RecyclerView rvAlbums) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateAlbum = btnCreateAlbum;
    this.btnSave = btnSave;
    this.rvAlbums = rvAlbums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only lends layout params; the view is added
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateAlbum;
      TextView btnCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAlbum == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      // A view with this id of a class other than RecyclerView throws ClassCastException here
      // instead of the missing-id error.
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      return new DialogSelectAlbumBinding((ConstraintLayout) rootView, btnCancel, btnCreateAlbum,
          btnSave, rvAlbums);
    }
    // getResourceName gives the full name, e.g. com.fendavex.lockerapp:id/rvAlbums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
