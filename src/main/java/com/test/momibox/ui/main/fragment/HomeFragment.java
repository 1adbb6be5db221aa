/*
 * Builds a bare FrameLayout in code as the home tab's view and puts RecommendFragment into it as a
 * child.
 */
package com.test.momibox.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.test.momibox.R;
import com.test.momibox.ui.home.fragment.RecommendFragment;

/**
 * The home tab: shows RecommendFragment.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(R.id.fl_home);
        // On recreation the child fragment manager restores RecommendFragment itself, so adding it
        // again would stack a second copy in fl_home.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_home, new RecommendFragment()).commit();
        }
        return frameLayout;
    }
}
