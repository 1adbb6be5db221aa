// Stand-in for the XPopup library (not served here): a popup whose layout sits at the bottom over the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private View popupContentView;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void initPopupContent() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /**
     * Shows the popup at once over the activity content, without the dimmed backdrop, the
     * animation or the dismissal on back press or outside touch that XPopup's popups have by
     * default.
     */
    public BottomPopupView show() {
        popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams contentParams = (LayoutParams) popupContentView.getLayoutParams();
        contentParams.gravity = Gravity.BOTTOM;
        addView(popupContentView, contentParams);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initPopupContent();
        return this;
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
