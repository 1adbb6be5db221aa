/*
 * Wraps the activity_point_charge layout in a binding that exposes its root LinearLayout and
 * twelve child views as final, non-null fields. Both inflate overloads lead into bind, which looks
 * up every child by resource id. bind builds the binding only when all twelve are found; otherwise
 * it throws a NullPointerException that names the first missing field. The fields are set once in
 * the private constructor, so a binding always refers to the single view tree it was built from.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

/**
 * Binding for the point charge screen
 */
public final class ActivityPointChargeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llNoDiscount;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final RecyclerView rcyPointCharge;

  @NonNull
  public final RecyclerView rcyPointDiscount;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeDiscount;

  /**
   * The id tv_discount is also bound by ItemPointDiscountBinding; each lookup searches only its
   * own tree, so the two never collide.
   */
  @NonNull
  public final TextView tvDiscount;

  /**
   * Called only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private ActivityPointChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivFinish, @NonNull ImageView ivWxPay, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llNoDiscount, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llWechatPay, @NonNull RecyclerView rcyPointCharge,
      @NonNull RecyclerView rcyPointDiscount, @NonNull TextView tvCharge,
      @NonNull TextView tvChargeDiscount, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.ivAliPay = ivAliPay;
    this.ivFinish = ivFinish;
    this.ivWxPay = ivWxPay;
    this.llAliPay = llAliPay;
    this.llNoDiscount = llNoDiscount;
    this.llPay = llPay;
    this.llWechatPay = llWechatPay;
    this.rcyPointCharge = rcyPointCharge;
    this.rcyPointDiscount = rcyPointDiscount;
    this.tvCharge = tvCharge;
    this.tvChargeDiscount = tvChargeDiscount;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the view stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPointChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater with attach set to false, so layout params come from parent; the
   * view itself is added afterward only when asked.
   */
  @NonNull
  public static ActivityPointChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_charge, parent, false);
    // parent must be non-null here, because a null parent with attachToParent true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
   * findViewById also matches rootView itself if it carries one of the searched ids.
   */
  @NonNull
  public static ActivityPointChargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      // Set before each lookup, so that on a break the message names the field that was being
      // sought.
      missingId = "ivAliPay";
      ImageView ivAliPay = rootView.findViewById(R.id.iv_ali_pay);
      if (ivAliPay == null) {
        break missingView;
      }

      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(R.id.iv_finish);
      if (ivFinish == null) {
        break missingView;
      }

      missingId = "ivWxPay";
      ImageView ivWxPay = rootView.findViewById(R.id.iv_wx_pay);
      if (ivWxPay == null) {
        break missingView;
      }

      missingId = "llAliPay";
      LinearLayout llAliPay = rootView.findViewById(R.id.ll_ali_pay);
      if (llAliPay == null) {
        break missingView;
      }

      missingId = "llNoDiscount";
      LinearLayout llNoDiscount = rootView.findViewById(R.id.ll_no_discount);
      if (llNoDiscount == null) {
        break missingView;
      }

      missingId = "llPay";
      LinearLayout llPay = rootView.findViewById(R.id.ll_pay);
      if (llPay == null) {
        break missingView;
      }

      missingId = "llWechatPay";
      LinearLayout llWechatPay = rootView.findViewById(R.id.ll_wechat_pay);
      if (llWechatPay == null) {
        break missingView;
      }

      missingId = "rcyPointCharge";
      RecyclerView rcyPointCharge = rootView.findViewById(R.id.rcy_point_charge);
      if (rcyPointCharge == null) {
        break missingView;
      }

      missingId = "rcyPointDiscount";
      RecyclerView rcyPointDiscount = rootView.findViewById(R.id.rcy_point_discount);
      if (rcyPointDiscount == null) {
        break missingView;
      }

      missingId = "tvCharge";
      TextView tvCharge = rootView.findViewById(R.id.tv_charge);
      if (tvCharge == null) {
        break missingView;
      }

      missingId = "tvChargeDiscount";
      TextView tvChargeDiscount = rootView.findViewById(R.id.tv_charge_discount);
      if (tvChargeDiscount == null) {
        break missingView;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingView;
      }

      return new ActivityPointChargeBinding((LinearLayout) rootView, ivAliPay, ivFinish, ivWxPay,
          llAliPay, llNoDiscount, llPay, llWechatPay, rcyPointCharge, rcyPointDiscount, tvCharge,
          tvChargeDiscount, tvDiscount);
    }
    // Reached only through a break. For example, if ivAliPay and ivFinish are found but iv_wx_pay
    // is absent, the message reads Missing required view with ID: ivWxPay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
