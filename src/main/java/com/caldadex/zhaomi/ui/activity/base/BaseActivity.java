/*
 * Shared base for the app's screens. Subclass flags decide whether onCreate applies an enter
 * transition, a translucent status bar, ButterKnife and EventBus around the data-binding content
 * view. onDestroy cancels this screen's pending HTTP tasks and, under the same flag, unregisters
 * from EventBus. initToolbar wires a common toolbar whose city button opens CityActivity, and
 * onResume shows the stored "city" value in tv_city. finish applies the exit transition when
 * transitions are enabled.
 */
package com.caldadex.zhaomi.ui.activity.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpTaskHandler;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.CityActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有 Activity 的基类。onCreate 只加载布局、绑定 ButterKnife、注册 EventBus，
 * initview() 由各子类在自己的 onCreate 里调用。
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpCycleContext {
    /**
     * 每个实例唯一（含 hashCode()），以本界面为 HttpCycleContext 的请求都记在这个 key 下。
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey:" + hashCode();
    /**
     * 每个布局都经 DataBindingUtil 加载；DataBinderMapper 没有列出的布局这里为 null。
     */
    protected ViewDataBinding mDataBinding;
    /**
     * These toolbar views are set by initToolbar. They are null until it runs, and stay null when
     * the layout has no toolbar.
     */
    protected RelativeLayout toolbar;
    protected TextView tv_title;
    protected TextView tv_city;
    protected ImageView right;
    protected CircleImageView iv_userportrait;
    private LinearLayout btn_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate so that it applies to this screen's
        // opening.
        if (toggleOverridePendingTransition()) {
            applyPendingTransition(true);
        }
        super.onCreate(savedInstanceState);
        // Window flags are added before the content view is set.
        if (isApplyTranslucency()) {
            toggleTranslucent();
        }
        // The content view is set before ButterKnife and EventBus, so their views exist when they
        // run. A subclass's own onCreate code runs only after this whole method.
        mDataBinding = DataBindingUtil.setContentView(this, getContentView());
        if (isApplyButterKnife()) {
            ButterKnife.bind(this);
        }
        if (isApplyEventBus()) {
            // Registering needs a @Subscribe method, which onEvent below provides.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面销毁时取消本界面还未返回的请求
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
        if (isApplyEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        // The exit transition is set right after super.finish so that it replaces the default
        // closing animation.
        super.finish();
        if (toggleOverridePendingTransition()) {
            applyPendingTransition(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 存过城市时显示；tv_city 在 initToolbar 之前为 null
        App.getSpUtil();
        if (!SharePreferenceUtil.get("city").equals("")) {
            if (tv_city != null) {
                // Shows the value picked in CityActivity each time this screen comes back to the
                // front.
                tv_city.setText(SharePreferenceUtil.get("city"));
            }
        }
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // ThreadMode.MAIN delivers events on the main thread, so onEventComing may touch views.
        onEventComing(eventCenter);
    }

    /**
     * 标题栏：标题、左边头像（默认关闭界面，子类可重新设置）、右边分享按钮、城市选择
     *
     * @param title       标题
     * @param IsShowRight 是否显示右边的分享按钮
     */
    protected void initToolbar(String title, boolean IsShowRight) {
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        // 布局里没有标题栏时什么也不做
        if (toolbar == null) {
            return;
        }
        // Once a toolbar exists, the layout must also contain title, iv_user_portrait, right and
        // btn_city, because each is used without a null check.
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(title);
        iv_userportrait = (CircleImageView) findViewById(R.id.iv_user_portrait);
        iv_userportrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right = (ImageView) findViewById(R.id.right);
        if (IsShowRight) {
            right.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            right.setVisibility(View.GONE);
        }
        btn_city = (LinearLayout) findViewById(R.id.btn_city);
        btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker; the chosen city shows up in tv_city through onResume
                // after it closes.
                startActivity(new Intent(BaseActivity.this, CityActivity.class));
            }
        });
        // Assigned last; onResume skips the city label until this point.
        tv_city = (TextView) findViewById(R.id.tv_city);
    }

    /**
     * 显示右边的分享按钮，点击事件由子类设置
     */
    protected void initToolbar(String title) {
        initToolbar(title, true);
    }

    /**
     * 透明状态栏
     */
    protected void toggleTranslucent() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older systems keep the normal
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 按 getOverridePendingTransitionMode 设置进入（enter 为 true）或退出的切换动画
     */
    private void applyPendingTransition(boolean enter) {
        // A null mode, or any mode other than LEFT or FADE, leaves the default animation in place.
        Base.TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == Base.TransitionMode.LEFT) {
            if (enter) {
                // On open, this screen slides in from the left while the previous one fades out.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
            } else {
                // On close, the previous screen fades in while this one slides out to the right.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
            }
        } else if (mode == Base.TransitionMode.FADE) {
            // FADE uses the same pair for both open and close.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 各子类都返回 false；布局总是经 DataBindingUtil 加载（见 mDataBinding）
     */
    protected abstract boolean isApplybinding();

    /**
     * Read in onCreate, before the content view is set.
     */
    protected abstract boolean isApplyTranslucency();

    /**
     * When true, ButterKnife.bind runs after the layout is set.
     */
    protected abstract boolean isApplyButterKnife();

    /**
     * Read in both onCreate and onDestroy, so it must return the same value for the whole life of
     * the screen.
     */
    protected abstract boolean isApplyEventBus();

    /**
     * Layout resource passed to DataBindingUtil.setContentView.
     */
    protected abstract int getContentView();

    /**
     * Receives each EventCenter that reaches onEvent, on the main thread.
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    protected abstract void initview();

    /**
     * Read only when toggleOverridePendingTransition is true; null means no override.
     */
    protected abstract Base.TransitionMode getOverridePendingTransitionMode();

    /**
     * Checked in both onCreate and finish to decide whether a transition is applied.
     */
    protected abstract boolean toggleOverridePendingTransition();
}
