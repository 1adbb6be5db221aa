package com.test.momibox.ui.main.fragment;

import androidx.fragment.app.Fragment;

import com.jaydenxiao.common.base.BaseLazyFragment;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.test.momibox.R;
import com.test.momibox.databinding.FragmentBoxBinding;
import com.test.momibox.ui.box.fragment.BoxDetailFragment;

import java.util.List;

/**
 * The box tab: its page is added the first time the tab is shown.
 */
public class BoxFragment extends BaseLazyFragment<FragmentBoxBinding, BasePresenter, BaseModel> {

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadDataFirst() {
        // After recreation the page is restored with the fragment.
        if (getFragments().isEmpty()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_box, new BoxDetailFragment()).commitNow();
        }
    }

    public List<Fragment> getFragments() {
        return getChildFragmentManager().getFragments();
    }
}
