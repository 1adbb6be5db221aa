/*
 * Binds the item_point_discount layout: a root LinearLayout plus four children held in final
 * fields. Inflation hands the new view to bind, which fetches each child by id in declaration
 * order. bind returns the binding when all four exist and otherwise throws a NullPointerException
 * with the first missing field's name.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

/**
 * Discount list item in the point recharge page
 */
public final class ItemPointDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Shares the tv_discount id with ActivityPointChargeBinding; each lookup runs within its own
   * root, so the two do not clash.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountNum;

  @NonNull
  public final TextView tvZhe;

  private ItemPointDiscountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountNum, @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvDiscount = tvDiscount;
    this.tvDiscountNum = tvDiscountNum;
    this.tvZhe = tvZhe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is inflated unattached and then
   * added with addView.
   */
  @NonNull
  public static ItemPointDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      // If ll_root and tv_discount resolve but tv_discount_num does not, missingId holds
      // tvDiscountNum when the break fires.
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingView;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingView;
      }

      missingId = "tvDiscountNum";
      TextView tvDiscountNum = rootView.findViewById(R.id.tv_discount_num);
      if (tvDiscountNum == null) {
        break missingView;
      }

      missingId = "tvZhe";
      TextView tvZhe = rootView.findViewById(R.id.tv_zhe);
      if (tvZhe == null) {
        break missingView;
      }

      // Casting to LinearLayout means bind accepts only a LinearLayout root; any other view type
      // throws ClassCastException.
      return new ItemPointDiscountBinding((LinearLayout) rootView, llRoot, tvDiscount, tvDiscountNum,
          tvZhe);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
