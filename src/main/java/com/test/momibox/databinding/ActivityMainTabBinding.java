/*
 * Gives typed access to the views of the activity_main_tab layout. inflate builds the layout and
 * passes its root to bind. bind looks up fourteen child views by id in a fixed order and
 * constructs the binding only when all are found; the first missing id aborts with an exception
 * naming it. The constructor is private and every field final, so a binding only comes from bind
 * and never changes.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * The layout's top view, cast in bind and returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPublishBox;

  /**
   * Tab containers and labels are numbered 1, 2, 4 and 5, following the layout ids tab_layout1
   * through tab_layout5 with no 3.
   */
  @NonNull
  public final LinearLayout tabLayout1;

  @NonNull
  public final LinearLayout tabLayout2;

  @NonNull
  public final LinearLayout tabLayout4;

  @NonNull
  public final LinearLayout tabLayout5;

  @NonNull
  public final TextView tabTv1;

  @NonNull
  public final TextView tabTv2;

  @NonNull
  public final TextView tabTv4;

  @NonNull
  public final TextView tabTv5;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityMainTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBody,
      @NonNull ImageView ivBox, @NonNull ImageView ivHome, @NonNull ImageView ivMine,
      @NonNull ImageView ivMsg, @NonNull ImageView ivPublishBox, @NonNull LinearLayout tabLayout1,
      @NonNull LinearLayout tabLayout2, @NonNull LinearLayout tabLayout4,
      @NonNull LinearLayout tabLayout5, @NonNull TextView tabTv1, @NonNull TextView tabTv2,
      @NonNull TextView tabTv4, @NonNull TextView tabTv5) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.ivBox = ivBox;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivMsg = ivMsg;
    this.ivPublishBox = ivPublishBox;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLayout4 = tabLayout4;
    this.tabLayout5 = tabLayout5;
    this.tabTv1 = tabTv1;
    this.tabTv2 = tabTv2;
    this.tabTv4 = tabTv4;
    this.tabTv5 = tabTv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams to land in.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below; parent is still passed so the root gets
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, fresh or already on screen. With duplicate ids
   * findViewById returns the first match, and a view of the wrong class throws ClassCastException
   * at its assignment.
   */
  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw, skipping the return.
    missingView: {
      missingId = "flBody";
      FrameLayout flBody = rootView.findViewById(R.id.fl_body);
      if (flBody == null) {
        break missingView;
      }

      missingId = "ivBox";
      ImageView ivBox = rootView.findViewById(R.id.iv_box);
      if (ivBox == null) {
        break missingView;
      }

      // Example: with no iv_home in the tree, the break leaves missingId as ivHome and the message
      // ends with that name.
      missingId = "ivHome";
      ImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        break missingView;
      }

      missingId = "ivMine";
      ImageView ivMine = rootView.findViewById(R.id.iv_mine);
      if (ivMine == null) {
        break missingView;
      }

      missingId = "ivMsg";
      ImageView ivMsg = rootView.findViewById(R.id.iv_msg);
      if (ivMsg == null) {
        break missingView;
      }

      missingId = "ivPublishBox";
      ImageView ivPublishBox = rootView.findViewById(R.id.iv_publish_box);
      if (ivPublishBox == null) {
        break missingView;
      }

      missingId = "tabLayout1";
      LinearLayout tabLayout1 = rootView.findViewById(R.id.tab_layout1);
      if (tabLayout1 == null) {
        break missingView;
      }

      missingId = "tabLayout2";
      LinearLayout tabLayout2 = rootView.findViewById(R.id.tab_layout2);
      if (tabLayout2 == null) {
        break missingView;
      }

      missingId = "tabLayout4";
      LinearLayout tabLayout4 = rootView.findViewById(R.id.tab_layout4);
      if (tabLayout4 == null) {
        break missingView;
      }

      missingId = "tabLayout5";
      LinearLayout tabLayout5 = rootView.findViewById(R.id.tab_layout5);
      if (tabLayout5 == null) {
        break missingView;
      }

      missingId = "tabTv1";
      TextView tabTv1 = rootView.findViewById(R.id.tab_tv1);
      if (tabTv1 == null) {
        break missingView;
      }

      missingId = "tabTv2";
      TextView tabTv2 = rootView.findViewById(R.id.tab_tv2);
      if (tabTv2 == null) {
        break missingView;
      }

      missingId = "tabTv4";
      TextView tabTv4 = rootView.findViewById(R.id.tab_tv4);
      if (tabTv4 == null) {
        break missingView;
      }

      missingId = "tabTv5";
      TextView tabTv5 = rootView.findViewById(R.id.tab_tv5);
      if (tabTv5 == null) {
        break missingView;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMainTabBinding((LinearLayout) rootView, flBody, ivBox, ivHome, ivMine,
          ivMsg, ivPublishBox, tabLayout1, tabLayout2, tabLayout4, tabLayout5, tabTv1, tabTv2,
          tabTv4, tabTv5);
    }
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
