/*
 * Drives the recommend page of the main screen under Robolectric against the ApiServer stub held
 * in server, checking its lists, banner colour, refresh and load more, banner clicks and scroll
 * fade. Each test begins with openHome, which opens MainTabActivity, keeps it in main and waits
 * until the goods list and the category row both have children. Tests set server.categories before
 * opening or before a reload so that the page reads the new list. settle advances the main looper
 * while it polls, so delayed work on the main thread can finish.
 */
package com.test.momibox;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.test.momibox.databinding.FragmentRecommendBinding;
import com.test.momibox.stub.ApiServer;
import com.test.momibox.ui.home.fragment.RecommendFragment;
import com.test.momibox.ui.main.activity.MainTabActivity;
import com.test.momibox.ui.main.fragment.BoxFragment;
import com.test.momibox.ui.mine.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class RecommendTest extends TestSupport {
    /**
     * Set by openHome; reloadBoxWith and the tab clicks in the tests need openHome to have run
     * first.
     */
    private MainTabActivity main;

    private RecommendFragment openHome() throws InterruptedException {
        main = open(MainTabActivity.class, null);
        // The recommend page is taken as the first child fragment of the fragment tagged
        // homeFragment, so the cast fails if another child comes first.
        RecommendFragment page = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")
                .getChildFragmentManager().getFragments().get(0);
        // Both lists need children before any test reads child views, because assertRowShows walks
        // the rows that are laid out.
        await(() -> page.viewBinding.rcyRecommendGoods.getChildCount() > 0 && page.viewBinding.rcyRecommend.getChildCount() > 0);
        return page;
    }

    /** await with the clock running, for the refresh animations. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms real sleep plus 50 ms of looper time: about 5 s of wall time
        // and 12.5 s of main-thread time before the final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private void assertRowShows(FragmentRecommendBinding binding, int indicator) {
        RecyclerView row = binding.rcyRecommend;
        // The adapter must hold every category, but only laid-out children are compared, and child
        // i is matched to category i, so the row must be laid out from its first item.
        assertEquals(server.categories.size(), row.getAdapter().getItemCount());
        assertTrue(row.getChildCount() > 0);
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals(server.categories.get(i), ((TextView) row.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(indicator, binding.indicator.getVisibility());
    }

    private void reloadBoxWith(int count) {
        server.categories = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            server.categories.add("分类" + i);
        }
        // Clicks tabLayout1, then posts TO_BOX with true on the RxBus; callers wait with settle
        // until the box page's adapter reaches count.
        main.viewBinding.tabLayout1.performClick();
        RxBus.getInstance().post("TO_BOX", true);
    }

    @Test
    public void firstLoadShowsBannersOneCategoryRowNavigationGoodsAndTheBannerColour() throws Exception {
        FragmentRecommendBinding binding = openHome().viewBinding;
        ViewPager pages = (ViewPager) binding.banner.getChildAt(0);
        // Stub defaults: three banner pages, two navigation entries and a first goods page of ten
        // in a two-column staggered grid.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, binding.rcyNavigation.getAdapter().getItemCount());
        assertEquals(10, binding.rcyRecommendGoods.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) binding.rcyRecommendGoods.getLayoutManager()).getSpanCount());
        assertEquals(LinearLayoutManager.class, binding.rcyRecommend.getLayoutManager().getClass());
        assertRowShows(binding, View.GONE);

        Bitmap solid = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        // Integer.decode reads the banner colour string and the OR with 0xFF000000 forces full
        // alpha, so Palette sees an opaque bitmap of that one colour.
        solid.eraseColor(Integer.decode(server.banners.get(0).color) | 0xFF000000);
        int vibrant = Palette.from(solid).generate().getVibrantColor(0);
        assertNotEquals(0, vibrant);
        await(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // Even with the first banner image loaded, the head background does not match yet; it only
        // equals the vibrant swatch after 500 ms of looper time, so delayed main-thread work
        // applies it.
        assertNotEquals(vibrant, ((ColorDrawable) binding.ivBannerHeadBg.getBackground()).getColor());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(vibrant, ((ColorDrawable) binding.ivBannerHeadBg.getBackground()).getColor());
    }

    @Test
    public void categoriesTakeTwoRowsAboveFiveAndTheIndicatorAboveTenAlsoWhenABoxPageReloads() throws Exception {
        server.categories = List.of("1", "2", "3", "4", "5", "6", "7");
        FragmentRecommendBinding home = openHome().viewBinding;
        // Seven categories switch the row to a two-span grid, while the indicator stays hidden at
        // this count.
        assertEquals(2, ((GridLayoutManager) home.rcyRecommend.getLayoutManager()).getSpanCount());
        assertRowShows(home, View.GONE);

        main.viewBinding.tabLayout2.performClick();
        idle();
        BoxFragment box = (BoxFragment) main.getSupportFragmentManager().findFragmentByTag("boxFragment");
        // The box tab has its own RecommendFragment, the first of BoxFragment's fragments,
        // separate from the home page.
        FragmentRecommendBinding page = ((RecommendFragment) box.getFragments().get(0)).viewBinding;
        await(() -> page.rcyRecommend.getChildCount() == 7);
        reloadBoxWith(12);
        settle(() -> page.rcyRecommend.getAdapter().getItemCount() == 12);
        // On the same page, twelve categories show the indicator and a reload with three hides it
        // again.
        assertRowShows(page, View.VISIBLE);
        reloadBoxWith(3);
        settle(() -> page.rcyRecommend.getAdapter().getItemCount() == 3);
        assertRowShows(page, View.GONE);
    }

    @Test
    public void refreshLoadMoreEmptyPageAndFailedRequests() throws Exception {
        FragmentRecommendBinding binding = openHome().viewBinding;
        SmartRefreshLayout layout = binding.refreshLayout;
        RecyclerView.Adapter<?> goods = binding.rcyRecommendGoods.getAdapter();
        for (int count : new int[]{20, 25, 25}) {
            // Each load more must be accepted: the first two reach 20 and 25, the third leaves 25,
            // and after that the layout refuses a fourth.
            assertTrue(layout.autoLoadMore());
            settle(() -> goods.getItemCount() == count && layout.getState() == RefreshState.None);
        }
        assertFalse(layout.autoLoadMore());
        assertTrue(layout.autoRefresh());
        // Refresh drops the list back to the first page of ten.
        settle(() -> goods.getItemCount() == 10 && layout.getState() == RefreshState.None);

        server.stop();
        assertTrue(layout.autoRefresh());
        // With the stub stopped, refresh and load more must each end in a toast and return to
        // RefreshState.None; the reset means the second wait needs a toast of its own.
        settle(() -> ShadowToast.getTextOfLatestToast() != null && layout.getState() == RefreshState.None);
        ShadowToast.reset();
        assertTrue(layout.autoLoadMore());
        settle(() -> ShadowToast.getTextOfLatestToast() != null && layout.getState() == RefreshState.None);
        // Restarts the stub on the same port. The next load more gives 20, ten above what the last
        // successful refresh left, so the failed calls did not change the list.
        server = ApiServer.start(URI.create(server.url()).getPort());
        assertTrue(layout.autoLoadMore());
        settle(() -> goods.getItemCount() == 20 && layout.getState() == RefreshState.None);
    }

    @Test
    public void bannerTypesTwoAndThreeOpenTheirPageOthersNothing() throws Exception {
        ViewPager pages = (ViewPager) openHome().viewBinding.banner.getChildAt(0);
        // Showing page 1 without smoothing leaves three pages attached, so every banner can be
        // clicked.
        pages.setCurrentItem(1, false);
        assertEquals(3, pages.getChildCount());
        Map<String, String> opened = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            pages.getChildAt(i).performClick();
            // A null intent means the click started nothing.
            Intent next = nextStarted();
            if (next != null) {
                assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
                opened.put(next.getStringExtra("WEB_URL"), next.getStringExtra("ACTIVITY_TITLE"));
            }
        }
        // The map ignores click order; only the banners at index 1 and 2 may open WebViewActivity,
        // each with its target_url and the title 详情.
        assertEquals(Map.of(server.banners.get(1).target_url, "详情", server.banners.get(2).target_url, "详情"), opened);
    }

    @Test
    public void scrollFadesInTheCoverOverFiftyDpPostsIsAlpha0AndBackIsNotTaken() throws Exception {
        RecommendFragment fragment = openHome();
        ImageView cover = fragment.viewBinding.ivCover;
        View nest = fragment.viewBinding.nest;
        List<Boolean> posted = new ArrayList<>();
        RxBus.getInstance().<Boolean>register("IS_ALPHA_0").subscribe(posted::add);
        // h is 50 dp in pixels; the asserts expect half of h to give alpha 127, past h to give 255
        // and zero to give 0.
        int h = DisplayUtil.dip2px(50);
        nest.scrollTo(0, h / 2);
        assertEquals(127, cover.getImageAlpha());
        nest.scrollTo(0, h + 10);
        assertEquals(255, cover.getImageAlpha());
        nest.scrollTo(0, 0);
        assertEquals(0, cover.getImageAlpha());
        // The bus must have received exactly true, false, true across the three scrolls, in that
        // order.
        assertEquals(List.of(true, false, true), posted);
        // The fragment must not consume the back press.
        assertFalse(fragment.onBackPressed());
    }
}
