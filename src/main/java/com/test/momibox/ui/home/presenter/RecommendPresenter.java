/*
 * Starts the home recommend page's two requests, each by handing the model's Observable and the
 * view method that takes its response to Api.request, with this presenter passed first.
 */
package com.test.momibox.ui.home.presenter;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.api.Api;
import com.test.momibox.ui.home.contract.RecommendContract;

/**
 * Hands the home recommend page's answers to its view.
 */
public class RecommendPresenter extends RecommendContract.Presenter {
    @Override
    public void homeRecommendCategoryRequest() {
        Api.request(this, mModel.homeRecommendCategory(), mView::returnHomeRecommendCategoryResponse);
    }

    @Override
    public void recommendGoodsRequest(BaseRequest request) {
        Api.request(this, mModel.recommendGoods(request), mView::returnRecommendGoodsResponse);
    }
}
