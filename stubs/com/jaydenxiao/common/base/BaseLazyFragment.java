// Stand-in for the com.jaydenxiao.common library (not served here): a fragment built like BaseActivity that calls
// loadDataFirst() the first time it is shown, and then sets isDataLoaded.
package com.jaydenxiao.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BaseLazyFragment<VB extends ViewBinding, T extends BasePresenter, E extends BaseModel> extends Fragment {
    public VB viewBinding;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    public boolean isDataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRxManager = new RxManager();
        viewBinding = TUtil.inflate(this, inflater, container);
        mPresenter = TUtil.getT(this, 1);
        mModel = TUtil.getT(this, 2);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return viewBinding.getRoot();
    }

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void loadDataFirst();

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!isDataLoaded && isResumed() && !isHidden()) {
            isDataLoaded = true;
            loadDataFirst();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
