/*
 * A bottom popup that shows the point center page and closes only when the finish icon is tapped.
 * When the content is built, it posts its own content view on RxBus under the HOME_POINT tag. It
 * then pushes the top bar down by the status bar height, so the bar is not drawn under the status
 * bar.
 */
package com.test.momibox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.test.momibox.R;

/**
 * 积分中心
 */
public class PointCenterView extends BottomPopupView implements View.OnClickListener {
    private ImageView iv_finish;
    private Context context;

    public PointCenterView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Whatever subscribes to the HOME_POINT tag gets the popup's content view, and it gets it
        // before the top bar margin below is changed.
        RxBus.getInstance().post("HOME_POINT",getPopupContentView());
        RelativeLayout relativeLayout = findViewById(R.id.rl_top);
        // The cast needs rl_top's parent to give it margin-capable layout params; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
        params.topMargin= DisplayUtil.getStatusBarHeight(context);
        relativeLayout.setLayoutParams(params);
        iv_finish =findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_finish){
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_point_center;
    }
}
