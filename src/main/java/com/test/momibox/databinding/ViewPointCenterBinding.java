/*
 * Binds the view_point_center layout, exposing its RelativeLayout root and nine required children
 * through final fields. Inflation passes the new tree to bind, which finds the children by id in a
 * fixed order. bind constructs the binding only after all nine resolve; the first absence ends in
 * a NullPointerException naming that field. Eight of the nine ids also appear in
 * ViewMyPointBinding, but bind here casts the root to RelativeLayout, whereas that binding casts
 * to LinearLayout.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

/**
 * Point Center View
 */
public final class ViewPointCenterBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvHomePoint;

  @NonNull
  public final TextView tvSignTile;

  @NonNull
  public final TextView tvSignTips;

  /**
   * tvToCharge is the one child whose id, tv_to_charge, ViewMyPointBinding does not look up.
   */
  @NonNull
  public final TextView tvToCharge;

  /**
   * Invoked only from bind, once every lookup has returned a view.
   */
  private ViewPointCenterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivFinish, @NonNull RelativeLayout rlTop, @NonNull TextView tvDaySign,
      @NonNull TextView tvGetPoint, @NonNull TextView tvHomePoint, @NonNull TextView tvSignTile,
      @NonNull TextView tvSignTips, @NonNull TextView tvToCharge) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivFinish = ivFinish;
    this.rlTop = rlTop;
    this.tvDaySign = tvDaySign;
    this.tvGetPoint = tvGetPoint;
    this.tvHomePoint = tvHomePoint;
    this.tvSignTile = tvSignTile;
    this.tvSignTips = tvSignTips;
    this.tvToCharge = tvToCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the root itself is returned, then adds it to parent only when asked;
   * parent must then be non-null.
   */
  @NonNull
  public static ViewPointCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_point_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      // missingId is updated before every lookup. If only tv_to_charge is absent, the first eight
      // lookups pass and missingId ends as tvToCharge.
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

      missingId = "tvToCharge";
      TextView tvToCharge = rootView.findViewById(R.id.tv_to_charge);
      if (tvToCharge == null) {
        break missingView;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewPointCenterBinding((RelativeLayout) rootView, etCode, ivFinish, rlTop, tvDaySign,
          tvGetPoint, tvHomePoint, tvSignTile, tvSignTips, tvToCharge);
    }
    // For example, the message reads Missing required view with ID: rlTop when rl_top is absent
    // after et_code and iv_finish were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
