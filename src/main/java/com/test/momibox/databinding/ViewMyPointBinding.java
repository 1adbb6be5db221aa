/*
 * Binds the view_my_point layout, whose LinearLayout root holds thirteen required children: one
 * EditText, one ImageView, two RelativeLayouts and nine TextViews. Callers use either inflate
 * overload, which inflates the layout and passes the root to bind. bind resolves the children one
 * by one and builds the binding only after all thirteen are found. A missing child ends in a
 * NullPointerException carrying its field name, so the binding is never built half-filled.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

/**
 * Points layout
 */
public final class ViewMyPointBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids et_code, iv_finish and rl_top are also looked up by ViewPointCenterBinding; each
   * binding searches only its own tree.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlPointCharge;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * tvDaySign and tvDaysignPoint are separate views, bound from tv_day_sign and tv_daysign_point;
   * their names differ only in case and suffix.
   */
  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvDaysignPoint;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvHomePoint;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvSignTile;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null views.
   */
  private ViewMyPointBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivFinish, @NonNull RelativeLayout rlPointCharge,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDaySign, @NonNull TextView tvDaysignPoint,
      @NonNull TextView tvGetPoint, @NonNull TextView tvHomePoint, @NonNull TextView tvNewUser,
      @NonNull TextView tvSignTile, @NonNull TextView tvSignTips, @NonNull TextView tvUserPoint,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivFinish = ivFinish;
    this.rlPointCharge = rlPointCharge;
    this.rlTop = rlTop;
    this.tvDaySign = tvDaySign;
    this.tvDaysignPoint = tvDaysignPoint;
    this.tvGetPoint = tvGetPoint;
    this.tvHomePoint = tvHomePoint;
    this.tvNewUser = tvNewUser;
    this.tvSignTile = tvSignTile;
    this.tvSignTips = tvSignTips;
    this.tvUserPoint = tvUserPoint;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent layout params.
   */
  @NonNull
  public static ViewMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; attaching,
    // if requested, happens next via addView.
    View root = inflater.inflate(R.layout.view_my_point, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyPointBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      // Each step assigns missingId before its lookup. For example, a tree with et_code but no
      // iv_finish breaks with missingId set to ivFinish.
      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingView;
      }

      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(R.id.iv_finish);
      if (ivFinish == null) {
        break missingView;
      }

      missingId = "rlPointCharge";
      RelativeLayout rlPointCharge = rootView.findViewById(R.id.rl_point_charge);
      if (rlPointCharge == null) {
        break missingView;
      }

      missingId = "rlTop";
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingView;
      }

      missingId = "tvDaySign";
      TextView tvDaySign = rootView.findViewById(R.id.tv_day_sign);
      if (tvDaySign == null) {
        break missingView;
      }

      missingId = "tvDaysignPoint";
      TextView tvDaysignPoint = rootView.findViewById(R.id.tv_daysign_point);
      if (tvDaysignPoint == null) {
        break missingView;
      }

      missingId = "tvGetPoint";
      TextView tvGetPoint = rootView.findViewById(R.id.tv_get_point);
      if (tvGetPoint == null) {
        break missingView;
      }

      missingId = "tvHomePoint";
      TextView tvHomePoint = rootView.findViewById(R.id.tv_home_point);
      if (tvHomePoint == null) {
        break missingView;
      }

      missingId = "tvNewUser";
      TextView tvNewUser = rootView.findViewById(R.id.tv_new_user);
      if (tvNewUser == null) {
        break missingView;
      }

      missingId = "tvSignTile";
      TextView tvSignTile = rootView.findViewById(R.id.tv_sign_tile);
      if (tvSignTile == null) {
        break missingView;
      }

      missingId = "tvSignTips";
      TextView tvSignTips = rootView.findViewById(R.id.tv_sign_tips);
      if (tvSignTips == null) {
        break missingView;
      }

      missingId = "tvUserPoint";
      TextView tvUserPoint = rootView.findViewById(R.id.tv_user_point);
      if (tvUserPoint == null) {
        break missingView;
      }

      missingId = "tvUserTitle";
      TextView tvUserTitle = rootView.findViewById(R.id.tv_user_title);
      if (tvUserTitle == null) {
        break missingView;
      }

      // Reached only when all thirteen lookups have succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ViewMyPointBinding((LinearLayout) rootView, etCode, ivFinish, rlPointCharge, rlTop,
          tvDaySign, tvDaysignPoint, tvGetPoint, tvHomePoint, tvNewUser, tvSignTile, tvSignTips,
          tvUserPoint, tvUserTitle);
    }
    // Only a labeled break reaches this throw. Its message ends with the field name, not the
    // resource id, for example tvUserTitle rather than tv_user_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
