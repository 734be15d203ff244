/*
 * Binds the onboarding layout (R.layout.activity_on_bording) to typed fields: a back arrow, a
 * continue button, a guideline, two headings, a lock image, and three rows that each pair a
 * LinearLayout with a radio ImageView. inflate builds the view tree and bind resolves all twelve
 * children in a fixed order. Any absent view makes bind throw with that view's resource name. No
 * partially built instance is ever returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

public final class ActivityOnBordingBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final ConstraintLayout rootView;

  /** Back-arrow button. */
  @NonNull public final ImageView back;

  /** Continue button. */
  @NonNull public final TextView btnSelectContinue;

  /**
   * Guideline is a ConstraintLayout helper view. bind requires it to be present exactly like the
   * visible views.
   */
  @NonNull public final Guideline guideline;

  /** Headline text. */
  @NonNull public final TextView head1;

  @NonNull public final TextView head2;

  @NonNull public final ImageView imgLock;

  /**
   * rect1, rect2 and rect3 are each paired with the matching rectNRadio image, found by its own
   * id.
   */
  @NonNull public final LinearLayout rect1;

  @NonNull public final ImageView rect1Radio;

  @NonNull public final LinearLayout rect2;

  @NonNull public final ImageView rect2Radio;

  @NonNull public final LinearLayout rect3;

  @NonNull public final ImageView rect3Radio;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityOnBordingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnSelectContinue, @NonNull Guideline guideline, @NonNull TextView head1,
      @NonNull TextView head2, @NonNull ImageView imgLock, @NonNull LinearLayout rect1,
      @NonNull ImageView rect1Radio, @NonNull LinearLayout rect2, @NonNull ImageView rect2Radio,
      @NonNull LinearLayout rect3, @NonNull ImageView rect3Radio) {
    this.rootView = rootView;
    this.back = back;
    this.btnSelectContinue = btnSelectContinue;
    this.guideline = guideline;
    this.head1 = head1;
    this.head2 = head2;
    this.imgLock = imgLock;
    this.rect1 = rect1;
    this.rect1Radio = rect1Radio;
    this.rect2 = rect2;
    this.rect2Radio = rect2Radio;
    this.rect3 = rect3;
    this.rect3Radio = rect3Radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives the inflater a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_bording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBordingBinding bind(@NonNull View rootView) {
    // Left holding the id of the last lookup, which after a break is the view that was missing.
    int id;
    // A null lookup breaks out of this labeled block straight to the throw. Because lookups are
    // ordered, back is reported before rect3_radio if both are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource ids use underscores (btn_select_continue, img_lock, rectN_radio) while the
      // fields use camelCase. Renaming a field does not change which id is looked up.
      id = R.id.btn_select_continue;
      TextView btnSelectContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContinue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.head1;
      TextView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.rect1;
      LinearLayout rect1 = ViewBindings.findChildViewById(rootView, id);
      if (rect1 == null) {
        break missingId;
      }

      id = R.id.rect1_radio;
      ImageView rect1Radio = ViewBindings.findChildViewById(rootView, id);
      if (rect1Radio == null) {
        break missingId;
      }

      id = R.id.rect2;
      LinearLayout rect2 = ViewBindings.findChildViewById(rootView, id);
      if (rect2 == null) {
        break missingId;
      }

      id = R.id.rect2_radio;
      ImageView rect2Radio = ViewBindings.findChildViewById(rootView, id);
      if (rect2Radio == null) {
        break missingId;
      }

      id = R.id.rect3;
      LinearLayout rect3 = ViewBindings.findChildViewById(rootView, id);
      if (rect3 == null) {
        break missingId;
      }

      id = R.id.rect3_radio;
      ImageView rect3Radio = ViewBindings.findChildViewById(rootView, id);
      if (rect3Radio == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOnBordingBinding((ConstraintLayout) rootView, back, btnSelectContinue,
          guideline, head1, head2, imgLock, rect1, rect1Radio, rect2, rect2Radio, rect3, rect3Radio);
    }
    // getResourceName gives the id's full resource name, so the message identifies the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
