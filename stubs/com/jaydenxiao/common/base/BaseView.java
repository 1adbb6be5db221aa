// Stand-in for the com.jaydenxiao.common library (not served here): what every screen of the MVP trio shows.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
