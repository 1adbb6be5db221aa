// Stand-in for the XPopup library (not served here): the builder that hands back a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        // This stand-in's popups are always removed on dismiss.
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            return popupView;
        }
    }
}
