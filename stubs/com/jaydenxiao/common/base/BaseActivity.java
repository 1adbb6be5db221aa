// Stand-in for the com.jaydenxiao.common library (not served here): an activity that inflates the view binding named by
// its first type argument, creates the presenter and model named by the others, then calls initPresenter() and initView().
package com.jaydenxiao.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxManager;

public abstract class BaseActivity<VB extends ViewBinding, T extends BasePresenter, E extends BaseModel> extends FragmentActivity {
    public VB viewBinding;
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;
    public boolean isDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        viewBinding = TUtil.inflate(this, getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        mPresenter = TUtil.getT(this, 1);
        mModel = TUtil.getT(this, 2);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /** Lays the content under a transparent status bar. */
    public void setFullScreen() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** dark: dark icons on a light status bar. */
    public void setAndroidNativeLightStatusBar(boolean dark) {
        isDark = dark;
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
