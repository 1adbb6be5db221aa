/*
 * Wraps the activity_one_login layout in typed, final view references. Either inflate overload
 * produces the root and calls bind. bind searches fifteen ids one after another and stops at the
 * first that finds nothing, throwing with its field name; otherwise it feeds all fifteen views to
 * the private constructor. A caller therefore holds either a complete binding or an exception,
 * never a binding with null fields.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

public final class ActivityOneLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout, taken as bind's own argument instead of a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, lookups and constructor parameters all follow alphabetical order of field name.
   */
  @NonNull
  public final Button btCodeLogin;

  @NonNull
  public final Button btGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeAgree;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final ImageView ivMsgLogin;

  @NonNull
  public final ImageView ivOneClose;

  @NonNull
  public final LinearLayout llMessageLogin;

  @NonNull
  public final LinearLayout llMsgLogin;

  @NonNull
  public final LinearLayout llOneLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvCodeAgreement;

  @NonNull
  public final TextView tvMsgLogin;

  /**
   * Several parameters share a type, so the compiler cannot catch two swapped arguments; the order
   * must match the call in bind.
   */
  private ActivityOneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btCodeLogin,
      @NonNull Button btGetCode, @NonNull EditText etCode, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivBack, @NonNull ImageView ivCodeAgree, @NonNull ImageView ivMsgClose,
      @NonNull ImageView ivMsgLogin, @NonNull ImageView ivOneClose,
      @NonNull LinearLayout llMessageLogin, @NonNull LinearLayout llMsgLogin,
      @NonNull LinearLayout llOneLogin, @NonNull LinearLayout llWechatLogin,
      @NonNull TextView tvCodeAgreement, @NonNull TextView tvMsgLogin) {
    this.rootView = rootView;
    this.btCodeLogin = btCodeLogin;
    this.btGetCode = btGetCode;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivCodeAgree = ivCodeAgree;
    this.ivMsgClose = ivMsgClose;
    this.ivMsgLogin = ivMsgLogin;
    this.ivOneClose = ivOneClose;
    this.llMessageLogin = llMessageLogin;
    this.llMsgLogin = llMsgLogin;
    this.llOneLogin = llOneLogin;
    this.llWechatLogin = llWechatLogin;
    this.tvCodeAgreement = tvCodeAgreement;
    this.tvMsgLogin = tvMsgLogin;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the layout is inflated unattached and added
    // below, with parent only shaping its LayoutParams.
    View root = inflater.inflate(R.layout.activity_one_login, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all fifteen ids; findViewById also matches
   * rootView itself.
   */
  @NonNull
  public static ActivityOneLoginBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; only the throw reads it.
    String missingId;
    missingView: {
      // Example: if bt_code_login is absent, the block is left at once and the message ends with
      // btCodeLogin, with no later lookup running.
      missingId = "btCodeLogin";
      Button btCodeLogin = rootView.findViewById(R.id.bt_code_login);
      if (btCodeLogin == null) {
        break missingView;
      }

      missingId = "btGetCode";
      Button btGetCode = rootView.findViewById(R.id.bt_get_code);
      if (btGetCode == null) {
        break missingView;
      }

      missingId = "etCode";
      // Each local is typed to the expected widget; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingView;
      }

      missingId = "etPhoneNumber";
      EditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        break missingView;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingView;
      }

      missingId = "ivCodeAgree";
      ImageView ivCodeAgree = rootView.findViewById(R.id.iv_code_agree);
      if (ivCodeAgree == null) {
        break missingView;
      }

      missingId = "ivMsgClose";
      ImageView ivMsgClose = rootView.findViewById(R.id.iv_msg_close);
      if (ivMsgClose == null) {
        break missingView;
      }

      missingId = "ivMsgLogin";
      ImageView ivMsgLogin = rootView.findViewById(R.id.iv_msg_login);
      if (ivMsgLogin == null) {
        break missingView;
      }

      missingId = "ivOneClose";
      ImageView ivOneClose = rootView.findViewById(R.id.iv_one_close);
      if (ivOneClose == null) {
        break missingView;
      }

      missingId = "llMessageLogin";
      LinearLayout llMessageLogin = rootView.findViewById(R.id.ll_message_login);
      if (llMessageLogin == null) {
        break missingView;
      }

      missingId = "llMsgLogin";
      LinearLayout llMsgLogin = rootView.findViewById(R.id.ll_msg_login);
      if (llMsgLogin == null) {
        break missingView;
      }

      missingId = "llOneLogin";
      LinearLayout llOneLogin = rootView.findViewById(R.id.ll_one_login);
      if (llOneLogin == null) {
        break missingView;
      }

      missingId = "llWechatLogin";
      LinearLayout llWechatLogin = rootView.findViewById(R.id.ll_wechat_login);
      if (llWechatLogin == null) {
        break missingView;
      }

      missingId = "tvCodeAgreement";
      TextView tvCodeAgreement = rootView.findViewById(R.id.tv_code_agreement);
      if (tvCodeAgreement == null) {
        break missingView;
      }

      missingId = "tvMsgLogin";
      TextView tvMsgLogin = rootView.findViewById(R.id.tv_msg_login);
      if (tvMsgLogin == null) {
        break missingView;
      }

      // Runs only when none of the fifteen lookups broke out of the block.
      return new ActivityOneLoginBinding((LinearLayout) rootView, btCodeLogin, btGetCode, etCode,
          etPhoneNumber, ivBack, ivCodeAgree, ivMsgClose, ivMsgLogin, ivOneClose, llMessageLogin,
          llMsgLogin, llOneLogin, llWechatLogin, tvCodeAgreement, tvMsgLogin);
    }
    // A missing required view produces a NullPointerException here; the message names the field,
    // not the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
