/*
 * Binds create_album_dialog: bind looks up seven required views in fixed order, the cancel and
 * create buttons, the name field, three radio buttons and their group, and stops at the first one
 * missing. The result exposes them as final fields next to the ConstraintLayout root, built once
 * per inflate or bind call.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the create_album_dialog layout (album name and type). */
public final class CreateAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCreate;

  /**
   * bind checks only that the field exists, not its text.
   */
  @NonNull
  public final EditText etAlbumName;

  @NonNull
  public final RadioButton radioBtnDocuments;

  @NonNull
  public final RadioButton radioBtnImages;

  @NonNull
  public final RadioButton radioBtnVideos;

  /**
   * Looked up separately from the three buttons; bind does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private CreateAlbumDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCreate, @NonNull EditText etAlbumName,
      @NonNull RadioButton radioBtnDocuments, @NonNull RadioButton radioBtnImages,
      @NonNull RadioButton radioBtnVideos, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.etAlbumName = etAlbumName;
    this.radioBtnDocuments = radioBtnDocuments;
    this.radioBtnImages = radioBtnImages;
    this.radioBtnVideos = radioBtnVideos;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated detached and added afterwards; with attachToParent false the caller places
    // getRoot itself.
    View root = inflater.inflate(R.layout.create_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAlbumDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, so with both btnCreate and radioGroup absent the exception
    // names btnCreate.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etAlbumName;
      // findChildViewById searches rootView's descendants and returns a generic type cast here, so
      // a view with this id of another class fails with ClassCastException rather than the
      // missing-id error.
      EditText etAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (etAlbumName == null) {
        break missingId;
      }

      id = R.id.radioBtnDocuments;
      RadioButton radioBtnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDocuments == null) {
        break missingId;
      }

      id = R.id.radioBtnImages;
      RadioButton radioBtnImages = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnImages == null) {
        break missingId;
      }

      id = R.id.radioBtnVideos;
      RadioButton radioBtnVideos = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnVideos == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException after all seven lookups succeed.
      return new CreateAlbumDialogBinding((ConstraintLayout) rootView, btnCancel, btnCreate,
          etAlbumName, radioBtnDocuments, radioBtnImages, radioBtnVideos, radioGroup);
    }
    // getResourceName yields package:type/name, e.g. com.fendavex.lockerapp:id/etAlbumName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
