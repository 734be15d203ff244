/*
 * Binds the views of the activity_pro layout to typed final fields. Both inflate overloads build
 * the tree from that layout and pass its root to bind, which resolves the nineteen child ids one
 * by one and hands them to the private constructor, the only place fields are assigned. A caller
 * with an already inflated tree can call bind directly. A single missing id aborts with an
 * exception, so a returned instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavex.lockerapp.R;

public final class ActivityProBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it, and it is the view given to bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  /**
   * btnGetPro is declared as TextView, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnGetPro;

  /**
   * clFeatures holds a LinearLayout while clMonthly, clOneTimePurchase, clPB and clYearly hold
   * ConstraintLayout; each field's type follows its layout element, not its name.
   */
  @NonNull
  public final LinearLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clOneTimePurchase;

  @NonNull
  public final ConstraintLayout clPB;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llPurchaseItems;

  /**
   * LottieAnimationView comes from the com.airbnb.lottie library; if the layout element for this
   * id is another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * Private, so only bind creates instances, and only after all nineteen lookups succeed; the
   * arguments are stored as given.
   */
  private ActivityProBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull TextView btnGetPro, @NonNull LinearLayout clFeatures,
      @NonNull ConstraintLayout clMonthly, @NonNull ConstraintLayout clOneTimePurchase,
      @NonNull ConstraintLayout clPB, @NonNull ConstraintLayout clYearly,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView desc,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llPurchaseItems,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView price,
      @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyPrice, @NonNull TextView tvYearly,
      @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnGetPro = btnGetPro;
    this.clFeatures = clFeatures;
    this.clMonthly = clMonthly;
    this.clOneTimePurchase = clOneTimePurchase;
    this.clPB = clPB;
    this.clYearly = clYearly;
    this.constraintLayout3 = constraintLayout3;
    this.desc = desc;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout9 = linearLayout9;
    this.llPurchaseItems = llPurchaseItems;
    this.lottieAnimationView = lottieAnimationView;
    this.price = price;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvYearly = tvYearly;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  /**
   * Returns the root that every field was found beneath.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's LayoutParams come from no parent.
   */
  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the root receives LayoutParams made for that
   * parent, then adds it only if attachToParent is true. When the flag is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches beneath rootView and returns null when no
   * descendant has the id; the first null breaks out with id still holding that value. The lookups
   * follow the order of the id names as strings, so linearLayout10 and linearLayout11 are checked
   * before linearLayout9: if linearLayout10 and linearLayout9 were both missing, only
   * linearLayout10 would be reported.
   */
  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Control leaves this block only through a break; success returns from inside it.
    missingId: {
      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnGetPro;
      TextView btnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPro == null) {
        break missingId;
      }

      id = R.id.clFeatures;
      LinearLayout clFeatures = ViewBindings.findChildViewById(rootView, id);
      if (clFeatures == null) {
        break missingId;
      }

      id = R.id.clMonthly;
      ConstraintLayout clMonthly = ViewBindings.findChildViewById(rootView, id);
      if (clMonthly == null) {
        break missingId;
      }

      id = R.id.clOneTimePurchase;
      ConstraintLayout clOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (clOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.clPB;
      ConstraintLayout clPB = ViewBindings.findChildViewById(rootView, id);
      if (clPB == null) {
        break missingId;
      }

      id = R.id.clYearly;
      ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
      if (clYearly == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.llPurchaseItems;
      LinearLayout llPurchaseItems = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseItems == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // All nineteen views were found; the cast still fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityProBinding((ConstraintLayout) rootView, btnDismiss, btnGetPro, clFeatures,
          clMonthly, clOneTimePurchase, clPB, clYearly, constraintLayout3, desc, linearLayout10,
          linearLayout11, linearLayout9, llPurchaseItems, lottieAnimationView, price, tvMonthly,
          tvMonthlyPrice, tvYearly, tvYearlyPrice);
    }
    // getResourceName gives the full package:type/entry name, so a missing price view yields one
    // ending in id/price; an id with no resource entry makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
