/*
 * Exposes nine views of the fragment_recommend layout, including a banner, an indicator, three
 * RecyclerViews and a refresh layout inside a RelativeLayout root. inflate produces the root and
 * defers to bind. bind looks up each id in turn and throws naming the first one missing; only a
 * full set reaches the private constructor.
 */
package com.test.momibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.test.momibox.R;
import com.test.momibox.view.IndicatorView;
import com.youth.banner.Banner;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the imported Banner widget, not the response bean of the same simple name in the bean
   * package.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBannerHeadBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final RecyclerView rcyNavigation;

  @NonNull
  public final RecyclerView rcyRecommend;

  @NonNull
  public final RecyclerView rcyRecommendGoods;

  /**
   * Typed as SmartRefreshLayout; the layout must declare this class under refresh_layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Argument order must match the call in bind; the three RecyclerView parameters sit side by side
   * and would still compile if swapped.
   */
  private FragmentRecommendBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorView indicator, @NonNull ImageView ivBannerHeadBg,
      @NonNull ImageView ivCover, @NonNull NestedScrollView nest,
      @NonNull RecyclerView rcyNavigation, @NonNull RecyclerView rcyRecommend,
      @NonNull RecyclerView rcyRecommendGoods, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivBannerHeadBg = ivBannerHeadBg;
    this.ivCover = ivCover;
    this.nest = nest;
    this.rcyNavigation = rcyNavigation;
    this.rcyRecommend = rcyRecommend;
    this.rcyRecommendGoods = rcyRecommendGoods;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below; passing parent only gives the root matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with these ids, such as a fragment's existing view; findViewById searches the
   * whole subtree and returns the first match.
   */
  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw can name the one that failed.
    String missingId;
    missingView: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingView;
      }

      missingId = "indicator";
      IndicatorView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingView;
      }

      missingId = "ivBannerHeadBg";
      ImageView ivBannerHeadBg = rootView.findViewById(R.id.iv_banner_head_bg);
      if (ivBannerHeadBg == null) {
        break missingView;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingView;
      }

      missingId = "nest";
      NestedScrollView nest = rootView.findViewById(R.id.nest);
      if (nest == null) {
        break missingView;
      }

      missingId = "rcyNavigation";
      RecyclerView rcyNavigation = rootView.findViewById(R.id.rcy_navigation);
      if (rcyNavigation == null) {
        break missingView;
      }

      missingId = "rcyRecommend";
      RecyclerView rcyRecommend = rootView.findViewById(R.id.rcy_recommend);
      if (rcyRecommend == null) {
        break missingView;
      }

      missingId = "rcyRecommendGoods";
      RecyclerView rcyRecommendGoods = rootView.findViewById(R.id.rcy_recommend_goods);
      if (rcyRecommendGoods == null) {
        break missingView;
      }

      // Example: when every view but refresh_layout is found, eight lookups succeed, missingId is
      // refreshLayout at the break, and no binding is built.
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingView;
      }

      // The root must be a RelativeLayout; any other top view throws ClassCastException at this
      // cast.
      return new FragmentRecommendBinding((RelativeLayout) rootView, banner, indicator,
          ivBannerHeadBg, ivCover, nest, rcyNavigation, rcyRecommend, rcyRecommendGoods,
          refreshLayout);
    }
    // Only reached by a break, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
