// Stand-in for the Banner 1.4 library (the served 2.x has another API): a click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
