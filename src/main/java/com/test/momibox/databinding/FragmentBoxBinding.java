/*
 * Binds the fragment_box layout, whose FrameLayout root must contain one child, fl_box. bind
 * throws naming flBox when that child is absent, and inflate always goes through bind.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.momibox.R;

public final class FragmentBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBox;

  private FragmentBoxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBox) {
    this.rootView = rootView;
    this.flBox = flBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach; the addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "flBox";
      // findViewById also checks the root itself, so a root carrying id fl_box would be bound as
      // flBox.
      FrameLayout flBox = rootView.findViewById(R.id.fl_box);
      if (flBox == null) {
        break missingView;
      }

      // The root is cast to FrameLayout, so a different top-level view throws ClassCastException.
      return new FragmentBoxBinding((FrameLayout) rootView, flBox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
