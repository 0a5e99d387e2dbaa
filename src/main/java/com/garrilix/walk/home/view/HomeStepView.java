/*
 * Builds and drives the home tab list. initView inflates a layout with a pull-to-refresh
 * RecyclerView, empty view, loading bar, floating widget and animation layout, registers one
 * binder per item class on a MultiTypeAdapter, and asks HomePresenter for data. Results return
 * through renderData or showLoadError, which swap dataList, toggle the empty view, start the
 * floating widget and start up to three Timers that tick countdown fields in list items every 1100
 * ms. EventBus gold and sign-in events patch the header row at position 0, and clicks are
 * forwarded to HomeView. initView must run first because it creates every view; onDestroyView
 * unregisters from EventBus and cancels the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.HomeEvents;
import com.garrilix.common.event.SignEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.home.view.binder.AtmTaskBinder;
import com.garrilix.walk.home.view.binder.ImageTaskBinder;
import com.garrilix.walk.home.view.binder.LotteryTaskBinder;
import com.garrilix.walk.home.view.binder.ListTaskBinder;
import com.garrilix.walk.home.view.binder.DividerBinder;
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder;
import com.garrilix.walk.home.view.binder.TaskCategoryBinder;
import com.garrilix.walk.home.view.binder.ToolImageBinder;
import com.garrilix.walk.home.view.binder.UserInfoBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.utils.GoldUtils;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import unnamed.AdLog;
import unnamed.GoldCallback;
import unnamed.HandlerUtils;
import unnamed.HomeView;
import unnamed.RunnableTask;
import unnamed.SpUtils;
import unnamed.StepListener;
import unnamed.WeakHandler;

public class HomeStepView implements WeakHandler.Callback, PullRefreshLayout.OnRefreshListener, GoldCallback, StepListener {

    private String logTag = "HomeStepView";
    /**
     * Host screen; when it is null, initView returns before building anything and the red envelope
     * click is ignored.
     */
    final Activity activity;
    /**
     * Receives forwarded clicks, gold and loading state; every use in this class checks it for
     * null first.
     */
    HomeView homeView;

    private MultiTypeAdapter adapter;
    /**
     * After renderData, this is the same list instance the adapter displays, so the countdown
     * timers and onGoldUpdateEvent edit items in place and notify by index. Position 0 holds the
     * HomeMainUserInfo header.
     */
    private List<Object> dataList = new ArrayList<>();
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private XLinearLayoutManager layoutManager;
    private RelativeLayout rootView;
    private FloatingWidget floatingWidget;
    /**
     * Header taken from the first item renderData received; updateTaskList does nothing until it
     * is set.
     */
    private HomeMainUserInfo userInfo;
    private TextView emptyView;
    private LinearLayout animationLayout;
    private HomePresenter presenter;
    /**
     * Set by showLoadError and cleared by renderData, so onResume retries the load once after a
     * failure.
     */
    private boolean needsReload = false;

    //首页加载的handler
    private final WeakHandler handler = new WeakHandler(this);



    /**
     * Only stores collaborators; no view exists until initView runs, so methods that touch
     * rootView must wait for it.
     */
    public HomeStepView(Activity activity, HomePresenter presenter, HomeView homeView) {
        this.activity = activity;
        this.presenter = presenter;
        this.homeView = homeView;
    }


    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingBar() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }


    /**
     * True when activity is null, finishing or destroyed; renderData checks it before attaching
     * the floating widget to the activity.
     */
    private boolean isActivityDead() {
        if (activity == null) {
            return true;
        }

        if (activity instanceof Activity
                && (((Activity) activity).isFinishing() || ((Activity) activity).isDestroyed())) {
            return true;
        }
        return false;
    }


    /**
     * Does nothing without a presenter. The argument 2 matches reloadData, while pull-to-refresh
     * passes 1.
     */
    private void loadData() {
        if (null == presenter) {
            return;
        }
        //加载数据
        presenter.loadHome(2);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Needs rootView already inflated, since every findViewById below reads from it; initView
        // calls this right after inflating.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMainUserInfo.class, new UserInfoBinder(this));
        adapter.register(HomeLotteryTask.class, new LotteryTaskBinder());
        adapter.register(HomeSingleImageTask.class, new SingleImageTaskBinder());
        adapter.register(HomeImageTask.class, new ImageTaskBinder());
        // Tool item taps reach onToolClick through a method reference, which forwards them to
        // HomeView.
        adapter.register(HomeToolImageTask.class, new ToolImageBinder(this::onToolClick));
        adapter.register(HomeMeDivider.class, new DividerBinder());
        adapter.register(HomeTaskCategoryTitle.class, new TaskCategoryBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new ListTaskBinder(HomeEvents.LIST_TASK,0));

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the once-per-tick notifyItemChanged calls from the countdown
        // timers redraw rows without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // All three listeners keep this view so their click bodies can reach reloadData, homeView
        // and activity.
        emptyView.setOnClickListener(new EmptyViewClickListener(this));
        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new FloatingWidgetClickListener(this));
        animationLayout.setOnClickListener(new CashEnvelopeClickListener(this));
    }



    /**
     * Acts only while HomeActivity.loadState is 0, and then calls onSignTask with null, whose body
     * here is empty.
     */
    private void refreshAfterSignIn() {
        if (HomeActivity.loadState != 0) {
            return;
        }
        onSignTask(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent goldUpdateEvent) {
        // Only the event's presence matters. The new total is read from SpUtils under
        // KEY_USER_GOLD, defaulting to "0", parsed by GoldUtils and written into the header row,
        // which is then redrawn at position 0.
        if (null != goldUpdateEvent) {
            if (dataList != null && !dataList.isEmpty()) {
                Object obj = dataList.get(0);
                if (obj instanceof HomeMainUserInfo) {
                    HomeMainUserDataBean data = ((HomeMainUserInfo) obj).getData();
                    if (data != null) {
                        data.setGold(GoldUtils.parseGold(SpUtils.INSTANCE.getString("KEY_USER_GOLD", "0")));
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (null == presenter) {
            return;
        }
        // A TabConfigEvent is posted before each pull-to-refresh load, which uses argument 1.
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadHome(1);
    }

    /**
     * 签到成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignEvent signEvent) {
        if (null != signEvent && signEvent.isSuccess()) {
            // Runs refreshAfterSignIn 200 ms later on rootView's queue; rootView exists only after
            // initView, which is also where this subscriber registers.
            rootView.postDelayed(this::refreshAfterSignIn, 200);
        }
    }

    /**
     * 停止飞翔
     */
    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    public void onSuccess() {

    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String msg) {
        if (null != homeView && null != goldBean) {
            homeView.showGold(goldBean.getGold() + "");
        }
    }

    public void onTaskSuccess() {

    }

    @Override
    public void onGoldFailed(String errMsg) {
        AdLog.e(logTag, "errMsg = " + errMsg);
    }

    @Override
    public void onLoadStart() {
        if (null != homeView) {
            homeView.showLoading();
        }
    }

    /**
     * rewardBean is read without a null check whenever homeView is set, so callers must pass a
     * non-null bean. The true flag separates this call from onFlowReward, which passes false.
     */
    public void onSignReward(SignRewardBean rewardBean) {
        if (null != homeView) {
            homeView.addGold(rewardBean.getGold(), true);
        }

    }

    public void onFlowReward(FlowRewardBean flowRewardBean) {
        if (null != homeView) {
            homeView.addGold(flowRewardBean.getGold(), false);
        }
    }

    @Override
    public void onSignTask(HomeSignTask task) {

    }


    public View getRootView() {
        return rootView;
    }

    /**
     * Cancels and purges the task countdown Timer. taskCountdownStarted stays true, so a later
     * startTaskCountdown returns without scheduling again.
     */
    public void cancelTaskTimer() {
        if (null != taskTimer) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    /**
     * Entry point. It registers with EventBus, inflates rootView with no parent so callers can
     * place it via getRootView, wires the views in initAdapter, stores KEY_TO_MAIN_ACTIVITY as 1,
     * resets ClickUtils and starts the first load. EventBus rejects a second registration of the
     * same subscriber, so call this only once before each onDestroyView.
     */
    public void initView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }

        EventBus.getDefault().register(this);
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);

        initAdapter();

        SpUtils.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", 1);

        ClickUtils.reset();
        loadData();
    }

    /**
     * 失败重试时重新获取数据
     */
    public void reloadData() {
        // Both the loading bar and the empty view are hidden before the presenter check, so with
        // no presenter the screen ends with neither shown.
        hideLoadingBar();
        hideEmptyView();

        if (presenter == null) {
            return;
        }
        //加载数据
        presenter.loadHome(2);
    }


    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }


    private Timer pendingTimer;
    public void cancelPendingTimer() {
        if (null != pendingTimer) {
            pendingTimer.cancel();
            pendingTimer.purge();
            pendingTimer = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity != null && handler == null) {


        }
    }

    private Timer taskTimer;
    private boolean taskCountdownStarted;

    /**
     * Runs at most once per instance because of taskCountdownStarted. The Timer fires at once and
     * then every 1100 ms on its own background thread. Each tick only posts a RunnableTask through
     * HandlerUtils, and that task edits the list and notifies the adapter.
     */
    public void startTaskCountdown() {
        if (taskCountdownStarted) {
            return;
        }
        AdLog.d(logTag, "startTaskTime == startTime");
        taskCountdownStarted = true;
        taskTimer = new Timer();
        //利用定时器定时更新倒计时
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HandlerUtils.post(new RunnableTask() {
                    @Override
                    public void run() {
                        if (null != adapter && null != dataList && dataList.isEmpty() == false) {

                            for (int i = 0; i < dataList.size(); i++) {
                                Object obj = dataList.get(i);
                                if (obj != null && obj instanceof HomeTask.DataBean.ListBean) {

                                    HomeTask.DataBean.ListBean videoTaskInfo = (HomeTask.DataBean.ListBean) obj;
                                    int countdown_time = videoTaskInfo.getCountdown();
                                    // A countdown of 2 becomes 1 on the first tick and 0 on the
                                    // second. It then stays 0 and its row is no longer redrawn,
                                    // while the Timer keeps running until cancelTaskTimer.
                                    if (countdown_time > 0) {
                                        --countdown_time;
                                        videoTaskInfo.setCountdown(countdown_time);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100L);
    }



    private Timer stepTimer;
    private boolean stepCountdownStarted;

    /**
     * Guarded by stepCountdownStarted and scheduled like startTaskCountdown, this tick lowers the
     * header task times and the yundongRedTime of each HomeMainUserInfo row, redrawing a row when
     * anything changed.
     */
    public void startStepCountdown() {
        if (stepCountdownStarted) {
            return;
        }
        AdLog.d(logTag, "countdown== startStepTime");
        stepCountdownStarted = true;
        stepTimer = new Timer();
        //利用定时器定时更新倒计时
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HandlerUtils.post(new RunnableTask() {
                    @Override
                    public void run() {
                        if (null != adapter && null != dataList && dataList.isEmpty() == false) {
                            // Declared outside the row loop, so once set it stays true for the
                            // rest of this tick.
                            boolean needsRefresh = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                Object obj = dataList.get(i);
                                if (obj != null && obj instanceof HomeMainUserInfo) {

                                    HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) obj;
                                    List<MainHeaderTaskBean> mainHeaderTaskBean = homeMainUserInfo.getTaskBeanList();
                                    if (mainHeaderTaskBean != null) {

                                        for (int j = 0; j < mainHeaderTaskBean.size(); j++) {
                                            MainHeaderTaskBean headerTask = mainHeaderTaskBean.get(j);

                                            if (headerTask != null) {
                                                int steptime = headerTask.getTimes();
                                                // Values stop at 1, not 0: a times of 3 goes 3, 2, 1
                                                // over two ticks and then stays 1.
                                                if (steptime > 1) {
                                                    --steptime;
                                                    headerTask.setTimes(steptime);
                                                    needsRefresh = true;
                                                }

                                            }


                                        }
                                    }

                                    if (homeMainUserInfo.getData() != null) {
                                        // yundongRedTime also stops at 1, matching the header
                                        // tasks.
                                        if(homeMainUserInfo.getData().getYundongRedTime()>1){
                                            int yundongTime = homeMainUserInfo.getData().getYundongRedTime();
                                            if (yundongTime > 1) {
                                                --yundongTime;
                                                homeMainUserInfo.getData().setYundongRedTime(yundongTime);
                                                needsRefresh = true;
                                            }
                                        }
                                    }

                                    if (needsRefresh) {
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100L);
    }

    /**
     * Cancels the header countdown. stepCountdownStarted stays true, so startStepCountdown will
     * not reschedule.
     */
    public void cancelStepTimer() {
        if (null != stepTimer) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * startTimer drives the VideoTaskInfo countdown. Like the other cancels, it leaves
     * startTimeStarted set.
     */
    public void cancelCountdownTimer() {
        if (null != startTimer) {
            startTimer.cancel();
            startTimer.purge();
            startTimer = null;
        }
    }

    public void onToolClick() {
        if (null != homeView) {
            homeView.onToolClicked();
        }
    }

    @Override
    public void onTaskClick(MainHeaderTaskBean bean) {
        if (null != homeView) {
            homeView.onTaskClicked(bean);
        }
    }

    public void onHeaderAction() {
        if (null != homeView) {
            homeView.onHeaderActionClicked();
        }
    }

    private Timer startTimer;
    private boolean startTimeStarted;

    /**
     * Uses the same once-only, 1100 ms scheme as startTaskCountdown, but lowers remain_time of
     * each VideoTaskInfo row with non-null data, down to 0.
     */
    public void startCountdownTimer() {
        if (startTimeStarted) {
            return;
        }
        AdLog.d(logTag, "countdown== startTime");
        startTimeStarted = true;
        startTimer = new Timer();
        //利用定时器定时更新倒计时
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HandlerUtils.post(new RunnableTask() {
                    @Override
                    public void run() {
                        if (null != adapter && null != dataList && dataList.isEmpty() == false) {

                            for (int i = 0; i < dataList.size(); i++) {
                                Object obj = dataList.get(i);
                                if (obj != null && obj instanceof VideoTaskInfo && ((VideoTaskInfo) obj).getData() != null) {

                                    VideoTaskInfo videoTaskInfo = (VideoTaskInfo) obj;
                                    int countdown_time = videoTaskInfo.getData().getRemain_time();
                                    if (countdown_time > 0) {
                                        --countdown_time;
                                        videoTaskInfo.getData().setRemain_time(countdown_time);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100L);
    }


    /**
     * Replaces the header's task list and redraws position 0, where renderData placed userInfo.
     * adapter is non-null here because userInfo is only set inside renderData's adapter check.
     * Returns early on a null list or before any header has arrived.
     */
    public void updateTaskList(List<MainHeaderTaskBean> list) {
        if (list == null) {
            return;
        }

        //更新adapter
        if (userInfo == null) {
            return;
        }

        userInfo.setTaskBeanList(list);
        adapter.notifyItemChanged(0);

        // The step timer starts when any task has times above 1. For times [1, 5] it starts on the
        // second item; for [1, 1] it does not start at all.
        for (int i = 0; i < list.size(); i++) {
            MainHeaderTaskBean info = list.get(i);
            if (info != null && info.getTimes() > 1) {
                startStepCountdown();
                break;
            }
        }
    }


    /**
     * Releases pending handler work, the EventBus subscription and the four Timers, pendingTimer
     * included. The started flags are not reset.
     */
    public void onDestroyView() {
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        cancelCountdownTimer();
        cancelStepTimer();
        cancelPendingTimer();
        cancelTaskTimer();
    }


    /**
     * Marks a reload for onResume, resets HomeActivity.loadState to 0 and stops the refresh
     * spinner. The empty view shows only when the adapter holds no items, so content from an
     * earlier load stays on screen after a failed refresh.
     */
    public void showLoadError(String errMsg) {
        AdLog.d(logTag, errMsg);
        needsReload = true;
        hideLoadingBar();
        HomeActivity.loadState = 0;

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * Accepts a list only when its first element is a HomeMainUserInfo; otherwise the empty view
     * shows and dataList keeps its old content. A null or empty list shows the empty view only if
     * nothing is displayed yet.
     */
    public void renderData(final List<Object> objects) {

        hideLoadingBar();
        needsReload = false;

        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }

        if (null != adapter) {

            if (null != objects && !objects.isEmpty()) {

                if (objects.get(0) != null && objects.get(0) instanceof HomeMainUserInfo) {
                    // userInfo is replaced before the data check, so even a header with null data
                    // becomes the new userInfo while the list on screen stays unchanged.
                    userInfo = (HomeMainUserInfo) objects.get(0);
                    HomeMainUserDataBean homeMainUserDataBean = ((HomeMainUserInfo) objects.get(0)).getData();
                    if (homeMainUserDataBean == null) {
                        showEmptyView();
                        return;
                    }

                    if (null != floatingWidget && !isActivityDead()) {
                        String floatUrl = homeMainUserDataBean.getPfhbIcon();
                        AdLog.e(logTag, "floatUrl = " + floatUrl);
                        // With no icon URL the widget stops. Otherwise Glide loads the URL into
                        // it, falling back to the home_icon_piao mipmap on error, and the widget
                        // is attached to the activity and started.
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget.stop();
                            AdLog.e(logTag, "floatingWidget stop ");
                        } else {
                            floatingWidget.init();
                            Glide.with(AppConstants.getApp()).load(floatUrl).error(R.mipmap.home_icon_piao).into(floatingWidget);
                            floatingWidget.attachActivity(activity);
                            floatingWidget.setState(8);
                            floatingWidget.start();
                            AdLog.e(logTag, "floatingWidget start ");
                        }
                    }

                    // Only the first VideoTaskInfo after the header is checked, because the loop
                    // breaks on it either way. A remain_time of 1 or less starts no timer.
                    for (int i = 1; i < objects.size(); i++) {
                        Object obj = objects.get(i);
                        if (!(obj instanceof VideoTaskInfo)) {
                            continue;
                        }
                        VideoTaskInfo videoTaskInfo = (VideoTaskInfo) obj;
                        if (videoTaskInfo.getData() != null && videoTaskInfo.getData().getRemain_time() > 1) {
                            startCountdownTimer();
                        }
                        break;
                    }

                    // Unlike the video check, this keeps scanning until some list task has a
                    // countdown above 1; for countdowns [0, 1, 5] it starts the timer at the
                    // third.
                    for (int i = 1; i < objects.size(); i++) {
                        Object obj = objects.get(i);
                        if (!(obj instanceof HomeTask.DataBean.ListBean)) {
                            continue;
                        }
                        HomeTask.DataBean.ListBean task = (HomeTask.DataBean.ListBean) obj;
                        if (task.getCountdown() > 1) {
                            startTaskCountdown();
                            break;
                        }
                    }

                    if (null != animationLayout) {
                        // The animation layout, whose tap opens the cash envelope screen, is
                        // hidden once isBaiYuanFinish is true.
                        if (homeMainUserDataBean.isBaiYuanFinish()) {
                            animationLayout.setVisibility(View.GONE);
                        } else {
                            animationLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    hideEmptyView();
                    // dataList is refilled rather than reassigned, so the adapter holds the same
                    // list instance that the timers and onGoldUpdateEvent read.
                    dataList.clear();
                    dataList.addAll(objects);
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();

                    // The step timer also starts when yundongRedTime is above 1, even if no header
                    // task needs it.
                    if (userInfo != null && userInfo.getData() != null) {
                        if(userInfo.getData().getYundongRedTime()>1){
                            startStepCountdown();
                        }
                    }
                } else {
                    showEmptyView();
                }
                // Posted for every non-empty list, whether or not it had a header, but not when
                // header data was null, since that case returned earlier.
                EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            } else {
                if (adapter.getItems().isEmpty()) {
                    showEmptyView();
                }
            }

        }
    }

    /**
     * Retries at most once per failure, since needsReload is cleared before loading.
     */
    public void onResume() {
        if (needsReload) {
            needsReload = false;
            loadData();
        }
    }

    public void onPause() {
    }

    public void onStart() {

    }

    public void onDestroy() {

    }
}
