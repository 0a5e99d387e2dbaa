/*
 * Drives a list screen built from R.layout.home_me_view. initView inflates the layout, registers a
 * binder for each item type on a MultiTypeAdapter and subscribes to EventBus; the presenter's
 * results then come back through onDataLoaded or onLoadFailed. onRefresh, reached from
 * pull-to-refresh, from a click on the empty view and from refreshIfPending, restarts loading at
 * page 1. Each non-empty load replaces items and moves the feature entries without fixed texts
 * into features for openSettings. EventBus events update the gold in the first row or mark a
 * refresh as pending, and unregisterEvents ends the subscription.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.HomeEvents;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.BannerBinder;
import com.garrilix.walk.home.view.binder.CompanyBinder;
import com.garrilix.walk.home.view.binder.DividerBinder;
import com.garrilix.walk.home.view.binder.FeatureBinder;
import com.garrilix.walk.home.view.binder.ImageAdTaskBinder;
import com.garrilix.walk.home.view.binder.ImageTaskBinder;
import com.garrilix.walk.home.view.binder.ListTaskBinder;
import com.garrilix.walk.home.view.binder.UserInfoBinder;
import com.garrilix.walk.utils.GoldUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogUtils;
import unnamed.Analytics;
import unnamed.HomeMeCallbacks;
import unnamed.SpUtils;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {

    private final static String TAG = "\u129b";

    /**
     * Starts at 1, is reset to 1 by onRefresh and grows by one after each non-empty load; a
     * refresh followed by a successful load leaves it at 2.
     */
    private int page = 1;
    private Context context;
    private HomeMeCallbacks callbacks;
    private HomeMePresenter presenter;

    private RelativeLayout gamesCenterView;
    /**
     * Created in the constructor and only cleared or refilled afterwards, so unlike the view
     * fields it is never null.
     */
    private List<Object> items;
    private MultiTypeAdapter adapter;
    /**
     * Entries split off from items by buildFeatureList; null until initView runs.
     */
    private List<HomeMeFeatures.DataBean.ListBean> features;

    private ProgressBar loadingBar;
    private TextView emptyView;
    private PullRefreshLayout pullRefreshLayout;
    private XLinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private View rootView;
    private boolean needsRefresh;

    public HomeMeView(Context context, HomeMePresenter presenter, HomeMeCallbacks callbacks) {
        this.items = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        this.callbacks = callbacks;
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    // Moves feature entries other than the fixed settings entries out of the list into the settings features
    private void buildFeatureList() {
        // With no items the method returns before clearing, so features keeps its previous
        // contents.
        if (items == null || items.isEmpty()) {
            return;
        }
        features.clear();

        // Looping over a snapshot lets items.remove run inside the loop without a
        // ConcurrentModificationException.
        CopyOnWriteArrayList<Object> copy = new CopyOnWriteArrayList<>(items);
        for (Object object : copy) {
            if (object instanceof HomeMeFeatures.DataBean.ListBean) {
                HomeMeFeatures.DataBean.ListBean bean = (HomeMeFeatures.DataBean.ListBean) object;
                // Example: items [user info, feature "签到", feature "用户协议"] leaves features ["签到"]
                // and items [user info, "用户协议"], with "用户协议" flagged as first; the other four
                // fixed texts stay in items unflagged.
                if (!"用户协议".equals(bean.getText()) && !"隐私政策".equals(bean.getText())
                        && !"关于我们".equals(bean.getText()) && !"版本更新".equals(bean.getText()) && !"联系客服".equals(bean.getText())) {
                    features.add(bean);
                    // remove(Object) drops the first element equal to the bean, so this depends on
                    // the bean's equals.
                    items.remove(object);
                } else if ("用户协议".equals(bean.getText())) {
                    bean.setFirst(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent (GoldUpdateEvent event) {
        // Runs on the main thread; the event is only null-checked, and the gold value comes from
        // SpUtils.
        if (event == null || items == null || items.isEmpty()) {
            return;
        }
        // Only a HomeMeUserInfo in row 0 is updated; any other first item makes the event a no-op.
        Object object = items.get(0);
        if (object instanceof HomeMeUserInfo) {
            HomeMeUserInfo.DataBean dataBean = ((HomeMeUserInfo) object).getData();
            if (dataBean != null) {
                // Parses the string stored under KEY_USER_GOLD with GoldUtils.parseGold, passing
                // "0" as the default to SpUtils.
                dataBean.setGold(GoldUtils.parseGold(SpUtils.getString("KEY_USER_GOLD", "0")));
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        hideLoading();
        hideEmptyView();
        // Without a presenter the indicators are still hidden, but nothing loads and no
        // TabConfigEvent is posted.
        if (presenter == null) {
            return;
        }
        presenter.refresh();
        presenter.loadPage(page);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event != null && event.isSynWeChat()) {
            // Only records the need; the refresh itself waits until refreshIfPending is called.
            needsRefresh = true;
            LogUtils.d(TAG, "onSynWeChatEvent");
        }
    }

    public void initView(Bundle savedInstanceState) {
        // Without a context nothing is built, leaving the views, adapter and features null; the
        // show/hide helpers, onDataLoaded, onLoadFailed and onGoldUpdateEvent check for that.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        features = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        // Every class that can appear in items needs a binder registered here for the adapter to
        // bind it.
        adapter.register(HomeMeUserInfo.class, new UserInfoBinder(callbacks));
        adapter.register(HomeBannerInfo.class, new BannerBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new ListTaskBinder(HomeEvents.ME_TAB, 1));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new FeatureBinder());
        adapter.register(HomeMeDivider.class, new DividerBinder());
        adapter.register(HomeMeCompany.class, new CompanyBinder());
        adapter.register(HomeImageTask.class, new ImageTaskBinder());
        adapter.register(HomeImageAdTask.class, new ImageAdTaskBinder());
        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no animator, notifyItemChanged(0) from onGoldUpdateEvent redraws the row without a
        // change animation.
        recyclerView.setItemAnimator(null);
        pullRefreshLayout.setOnRefreshListener(this);
        // A tap on the empty view reaches onRefresh through ClickListener's closure dispatch.
        emptyView.setOnClickListener(new ClickListener(this));
        // Must be balanced by unregisterEvents; EventBus rejects registering the same subscriber
        // twice, so initView should run once per subscription.
        EventBus.getDefault().register(this);
    }

    public void openSettings() {
        Analytics.getInstance().onEvent(AppConstants.app, "51_cdyb_mdsj");
        Intent intent = new Intent(context, UserSettingActivity.class);
        // features is an ArrayList, so the Serializable cast holds; it carries the entries removed
        // by the last buildFeatureList.
        intent.putExtra("HomeMeFeaturesList", (Serializable) features);
        context.startActivity(intent);
    }

    public void refreshIfPending() {
        if (needsRefresh) {
            // Cleared before refreshing so one sync event leads to one refresh.
            needsRefresh = false;
            onRefresh();
        }
    }

    public void onDataLoaded(List<Object> items) {
        // Both spinners stop on every result, even when the adapter is null.
        hideLoading();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        // An empty result keeps what is already shown; the empty view appears only when the
        // adapter holds an empty list.
        if (items == null || items.isEmpty()) {
            if (adapter.getItems() != null && adapter.getItems().isEmpty()) {
                showEmptyView();
            }
        } else {
            // The parameter shadows the field; the field's contents are replaced, not appended to.
            this.items.clear();
            this.items.addAll(items);
            // Runs before the adapter is notified, so the moved feature entries are not shown as
            // rows.
            buildFeatureList();
            Analytics.getInstance().onEvent(AppConstants.app, "ME_PAGE", "exposure");
            hideEmptyView();
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
            page += 1;
        }
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    public void onLoadFailed(String message) {
        hideLoading();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // A failure shows the empty view only when nothing is displayed, so a failed refresh
            // keeps the old rows.
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
        LogUtils.e(TAG, message);
    }

    /**
     * Null until initView has run.
     */
    public View getGamesCenterView() {
        return gamesCenterView;
    }
    public void onViewDestroyed() {}
}
