package com.test.momibox.ui.box.fragment;

import com.test.momibox.ui.home.fragment.RecommendFragment;

/**
 * A box page: the recommend page with its paging.
 */
public class BoxDetailFragment extends RecommendFragment {
}
