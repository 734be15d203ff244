/*
 * Binds the views of the activity_passcode layout to typed final fields so callers reach them
 * without their own id lookups. Both inflate overloads build the tree from that layout and hand
 * its root to bind, and a caller that already holds an inflated tree can call bind directly. bind
 * resolves all twenty-five child ids in a fixed order and passes them to the private constructor,
 * the only place fields are set. If any id is absent, bind throws instead of returning a partly
 * filled object, so every field of a returned instance is non-null.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.fendavex.lockerapp.R;

public final class ActivityPasscodeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * btn0 to btn9 are declared as TextView, so callers get TextView methods without casting; each
   * of the ten has its own id and its own lookup in bind.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final LinearLayout btnCross;

  @NonNull
  public final LinearLayout btnFingerPrint;

  /**
   * PinView comes from the com.chaos.view library; the layout element for firstPinView must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final FrameLayout frameLayoutNative;

  /**
   * guideline2 is required like any other field, so removing the Guideline from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView passHead1;

  @NonNull
  public final TextView passHead2;

  /**
   * passwordContainer and pinview1 to pinview4 are plain View fields; only View methods are
   * reachable on them without a cast, and any element type in the layout satisfies the lookup.
   */
  @NonNull
  public final View passwordContainer;

  @NonNull
  public final View pinview1;

  @NonNull
  public final View pinview2;

  @NonNull
  public final View pinview3;

  @NonNull
  public final View pinview4;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private ActivityPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btn0, @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6,
      @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull LinearLayout btnCross, @NonNull LinearLayout btnFingerPrint,
      @NonNull PinView firstPinView, @NonNull FrameLayout frameLayoutNative,
      @NonNull Guideline guideline2, @NonNull TextView hintText,
      @NonNull LinearLayout linearLayout, @NonNull TextView passHead1, @NonNull TextView passHead2,
      @NonNull View passwordContainer, @NonNull View pinview1, @NonNull View pinview2,
      @NonNull View pinview3, @NonNull View pinview4) {
    this.rootView = rootView;
    this.back = back;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCross = btnCross;
    this.btnFingerPrint = btnFingerPrint;
    this.firstPinView = firstPinView;
    this.frameLayoutNative = frameLayoutNative;
    this.guideline2 = guideline2;
    this.hintText = hintText;
    this.linearLayout = linearLayout;
    this.passHead1 = passHead1;
    this.passHead2 = passHead2;
    this.passwordContainer = passwordContainer;
    this.pinview1 = pinview1;
    this.pinview2 = pinview2;
    this.pinview3 = pinview3;
    this.pinview4 = pinview4;
  }

  /**
   * Returns the ConstraintLayout given to bind; every field is a descendant of it, since each was
   * found by searching beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not built
   * from any parent.
   */
  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate with attach false so the root gets LayoutParams made
   * for that parent, and is added only when attachToParent is true. A true flag with a null parent
   * makes addView throw NullPointerException, so parent must be non-null whenever the flag is set.
   */
  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id under rootView with ViewBindings.findChildViewById, which returns null
   * when no descendant has that id. The first null ends the search, so only one id is ever
   * reported: if btn3 and pinview2 were both missing, the message would name btn3. After all
   * lookups pass, rootView is cast to ConstraintLayout, which throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the ids' names, and that order decides which missing view is
      // reported first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnCross;
      LinearLayout btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.btnFingerPrint;
      LinearLayout btnFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerPrint == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.frameLayoutNative;
      FrameLayout frameLayoutNative = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNative == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pass_head1;
      TextView passHead1 = ViewBindings.findChildViewById(rootView, id);
      if (passHead1 == null) {
        break missingId;
      }

      id = R.id.pass_head2;
      TextView passHead2 = ViewBindings.findChildViewById(rootView, id);
      if (passHead2 == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      View passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.pinview1;
      View pinview1 = ViewBindings.findChildViewById(rootView, id);
      if (pinview1 == null) {
        break missingId;
      }

      id = R.id.pinview2;
      View pinview2 = ViewBindings.findChildViewById(rootView, id);
      if (pinview2 == null) {
        break missingId;
      }

      id = R.id.pinview3;
      View pinview3 = ViewBindings.findChildViewById(rootView, id);
      if (pinview3 == null) {
        break missingId;
      }

      id = R.id.pinview4;
      View pinview4 = ViewBindings.findChildViewById(rootView, id);
      if (pinview4 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null, so the constructor never
      // receives a null view.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, back, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnCross, btnFingerPrint, firstPinView,
          frameLayoutNative, guideline2, hintText, linearLayout, passHead1, passHead2,
          passwordContainer, pinview1, pinview2, pinview3, pinview4);
    }
    // getResourceName gives the full package:type/entry form, so a missing hintText yields a name
    // ending in id/hintText; it throws Resources.NotFoundException if the id has no entry in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
