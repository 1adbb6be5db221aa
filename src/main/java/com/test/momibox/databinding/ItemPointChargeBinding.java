/*
 * Binds the item_point_charge layout, exposing its root LinearLayout and three children through
 * final fields. inflate hands the new view to bind, which resolves each child by id in order. bind
 * then either constructs the binding or throws a NullPointerException naming the first absent
 * field.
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
 * Point recharge list item
 */
public final class ItemPointChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ll_root. findViewById checks the root as well, so this may be the same object as
   * rootView when the root carries that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvChargeMoney;

  @NonNull
  public final TextView tvChargePoint;

  private ItemPointChargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvChargeMoney, @NonNull TextView tvChargePoint) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvChargeMoney = tvChargeMoney;
    this.tvChargePoint = tvChargePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; otherwise addView is called on
   * it.
   */
  @NonNull
  public static ItemPointChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointChargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      // Recorded before the lookup so the throw below can name it. For example, a layout lacking
      // tv_charge_point fails with Missing required view with ID: tvChargePoint.
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingView;
      }

      missingId = "tvChargeMoney";
      TextView tvChargeMoney = rootView.findViewById(R.id.tv_charge_money);
      if (tvChargeMoney == null) {
        break missingView;
      }

      missingId = "tvChargePoint";
      TextView tvChargePoint = rootView.findViewById(R.id.tv_charge_point);
      if (tvChargePoint == null) {
        break missingView;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemPointChargeBinding((LinearLayout) rootView, llRoot, tvChargeMoney,
          tvChargePoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
