/*
 * Binds the native ad layout, whose root is a NativeAdView rather than a plain layout, and exposes
 * its call-to-action and headline TextViews. bind finds both children by id and casts the root, so
 * it can only wrap a view tree whose top view is a NativeAdView. The typed getRoot hands that view
 * out without a further cast.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds the native_ad_layout layout; the root is the NativeAdView the ad registers with.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  private NativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookups in bind stay within root, so attaching to parent first does not change what they
    // find.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adCallToAction;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is anything but a
      // NativeAdView.
      return new NativeAdLayoutBinding((NativeAdView) rootView, adCallToAction, adHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup, with id naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
