/*
 * Binds the fragment_show_img layout, whose only required child is an ImageView. inflate creates
 * the view and passes it to bind, which checks for that single child and wraps it together with
 * the ConstraintLayout root.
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

/** Binds the fragment_show_img layout (one image page of the preview). */
public final class FragmentShowImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Private, so only bind creates instances, after iv has been found.
   */
  private FragmentShowImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params only; the root is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is assigned once, so a break always reports R.id.iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast means bind requires a ConstraintLayout root even though only one child is
      // checked.
      return new FragmentShowImgBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
