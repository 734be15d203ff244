/*
 * Collects the five views of the fragment_album_document layout into one immutable holder: two
 * ImageViews, a LinearLayout, a RecyclerView and a TextView. inflate builds the hierarchy and
 * delegates to bind. bind looks the views up in declaration order and stops at the first one
 * absent, so a partly filled binding cannot be returned.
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

/** Binds the fragment_album_document layout (a documents album). */
public final class FragmentAlbumDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView tvTitle;

  private FragmentAlbumDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnBack, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvDocuments, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.llEmpty = llEmpty;
    this.rvDocuments = rvDocuments;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is fixed at false, and attaching is done by hand, so the attach
    // decision is always explicit here. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btnAdd, btnBack, llEmpty, rvDocuments, tvTitle. If llEmpty and
    // tvTitle are both absent, the break after llEmpty fires first and the message names only
    // llEmpty. tvTitle is reported only once llEmpty is present.
    missingId: {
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

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, which is what lets the fields carry
      // @NonNull without further checks.
      return new FragmentAlbumDocumentBinding((ConstraintLayout) rootView, btnAdd, btnBack, llEmpty,
          rvDocuments, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which is the text that
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
