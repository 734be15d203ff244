/*
 * Gives a language row its image, label and radio button as typed fields over a ConstraintLayout
 * root. inflate creates the row and delegates to bind. bind checks languageImg, languageTxt and
 * radioBtn in that order and throws NullPointerException naming the first absent id. Callers
 * therefore get every field non-null or no binding at all.
 */
package com.fendavex.lockerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavex.lockerapp.R;

/** Binds the language_adp_ly layout (one language row). */
public final class LanguageAdpLyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView languageImg;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final RadioButton radioBtn;

  private LanguageAdpLyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView languageImg,
      @NonNull TextView languageTxt, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.languageImg = languageImg;
    this.languageTxt = languageTxt;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAdpLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAdpLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must stay false when the parent attaches its children itself, as RecyclerView
    // does; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.language_adp_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAdpLyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageImg;
      ImageView languageImg = ViewBindings.findChildViewById(rootView, id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.languageTxt;
      TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      // The result is cast to RadioButton on assignment, so a view of another type with this id
      // fails with ClassCastException rather than returning null.
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      return new LanguageAdpLyBinding((ConstraintLayout) rootView, languageImg, languageTxt,
          radioBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
