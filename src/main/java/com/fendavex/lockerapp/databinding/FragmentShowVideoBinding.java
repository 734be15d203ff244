/*
 * Gives typed access to the fragment_show_video layout's play/pause ImageView and VideoView.
 * inflate builds the hierarchy, including constructing the VideoView, and hands it to bind. bind
 * confirms both children exist before returning the holder, and otherwise throws with the missing
 * ID's name.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the fragment_show_video layout (one video page of the preview). */
public final class FragmentShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final VideoView videoView;

  /**
   * Reachable only through bind, so both views arrive already checked for null.
   */
  private FragmentShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayPause, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root whose layout_ attributes take effect only when
    // a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit add below runs only when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVideoBinding bind(@NonNull View rootView) {
    int id;
    // ivPlayPause is searched first. If both views are absent the message names ivPlayPause, and
    // the VideoView lookup is skipped.
    missingId: {
      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The cast to ConstraintLayout throws if the root is
      // of another type.
      return new FragmentShowVideoBinding((ConstraintLayout) rootView, ivPlayPause, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
