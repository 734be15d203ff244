/*
 * Gives typed, non-null access to the FrameLayout and RecyclerView of the fragment_album layout.
 * Callers either inflate a fresh hierarchy or hand an existing root to bind. Both paths end in
 * bind, which confirms both children exist before it builds the immutable holder.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the fragment_album layout (the albums tab). */
public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final RecyclerView rvAlbums;

  private FragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout nativeFrame,
      @NonNull RecyclerView rvAlbums) {
    this.rootView = rootView;
    this.nativeFrame = nativeFrame;
    this.rvAlbums = rvAlbums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes take no effect until some container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and feeds the error message below.
    int id;
    missingId: {
      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The unchecked cast makes a ConstraintLayout root
      // a precondition of bind.
      return new FragmentAlbumBinding((ConstraintLayout) rootView, nativeFrame, rvAlbums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
