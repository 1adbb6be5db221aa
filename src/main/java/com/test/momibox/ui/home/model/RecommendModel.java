/*
 * Makes the home recommend page's two server calls: the category call signs an empty body for the
 * stored user, while the goods call sends the caller's request unchanged.
 */
package com.test.momibox.ui.home.model;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.api.Api;
import com.test.momibox.bean.HomeRecommendCategoryResponse;
import com.test.momibox.bean.RecommendGoodsResponse;
import com.test.momibox.ui.home.contract.RecommendContract;
import com.test.momibox.utils.Md5utils;

import rx.Observable;

/**
 * The home recommend page's calls.
 */
public class RecommendModel implements RecommendContract.Model {
    @Override
    public Observable<HomeRecommendCategoryResponse> homeRecommendCategory() {
        // The empty Object serializes to {}, which is signed together with the token and uid.
        return Api.getDefault().homeRecommendCategory(Md5utils.getParamBody(new Object(), Api.getToken(), Api.getUid()));
    }

    @Override
    public Observable<RecommendGoodsResponse> recommendGoods(BaseRequest request) {
        return Api.getDefault().recommendGoods(request);
    }
}
