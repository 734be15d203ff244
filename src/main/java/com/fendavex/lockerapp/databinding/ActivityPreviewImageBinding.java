/*
 * Binds the views of the activity_preview_image layout to eight typed final fields: inflate builds
 * the tree from that layout, bind finds each child id under its root, and the private constructor
 * stores the results. A missing id makes bind throw rather than return, so a returned instance has
 * no null field.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavex.lockerapp.R;

public final class ActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * ViewPager2 comes from AndroidX; the layout element for viewPager must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTop, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFav, @NonNull ImageView ivPlayPause, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.ivDelete = ivDelete;
    this.ivFav = ivFav;
    this.ivPlayPause = ivPlayPause;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the root gets that parent's LayoutParams, then
   * adds it only when attachToParent is true; a true flag needs a non-null parent or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call returns null when no descendant of rootView carries the id, and
   * the first null ends the search. If ivFav and viewPager were both absent, only ivFav would be
   * reported, because it is looked up first.
   */
  @NonNull
  public static ActivityPreviewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPreviewImageBinding((ConstraintLayout) rootView, btnBack, clTop, ivDelete,
          ivFav, ivPlayPause, ivShare, llBottom, viewPager);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message,
    // for example one ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
