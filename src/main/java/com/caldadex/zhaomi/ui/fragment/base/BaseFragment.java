/*
 * A base for data-bound fragments that inflates the layout once, optionally binds ButterKnife, and
 * provides a shared toolbar with a user-info button, a city picker and a share button. Share
 * requests and share notices go through HttpManage with this fragment as the HTTP cycle context,
 * so their tasks are keyed by HTTP_TASK_KEY and removed in onDestroyView. onAttach must run before
 * the toolbar is clicked, because mActivity and onekeyShare come from the host activity. onResume
 * refreshes the avatar and city from SharePreferenceUtil.
 */
package com.caldadex.zhaomi.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpTaskHandler;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.ShareReponse;
import com.caldadex.zhaomi.ui.activity.CityActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.MidaiAcitivity;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.utils.DrawbleUtils;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements HttpCycleContext {
	/**
	 * The key includes this instance's hashCode, so each fragment's pending requests are grouped
	 * and cancelled separately.
	 */
	protected final String HTTP_TASK_KEY = "HttpTaskKey:" + hashCode();
	protected View RootView;
	protected RelativeLayout toolbar;
	protected ImageView mRight;
	protected TextView tv_title;
	protected TextView tv_city;
	private CircleImageView iv_userportrait;
	private LinearLayout btn_city;
	private LinearLayout btn_open_user_info;
	protected ViewDataBinding mRootDataBinding;
	protected Activity mActivity;
	protected int page;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The binding is kept across view recreation, so coming back from the back stack reuses
		// the same root view instead of inflating again. attachToRoot is false because the
		// fragment manager adds the view to the container itself.
		if (mRootDataBinding == null) {
			mRootDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false);
		}
		if (isApplyButterKnife()) {
			ButterKnife.bind(this, mRootDataBinding.getRoot());
		}
		return mRootDataBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the tasks registered under this key keeps HTTP callbacks from touching toolbar
		// views after the view is gone.
		HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
		if (isApplyButterKnife()) {
			ButterKnife.unbind(this);
		}
	}

	/**
	 * Delegates to getView(), so it works only after onCreateView has returned a view, which means
	 * from onViewCreated onward.
	 */
	public View findViewById(int id) {
		return getView().findViewById(id);
	}

	protected abstract boolean isApplyEventBus();

	protected abstract boolean isApplyButterKnife();

	protected abstract int getContentView();

	OnekeyShare onekeyShare;

	/**
	 * Must be called after the view exists, since every lookup goes through findViewById. The
	 * layout decides which toolbar widgets are present.
	 */
	protected void initToolbar(String title, boolean IsShowRight) {
		tv_title = (TextView) findViewById(R.id.title);
		iv_userportrait = (CircleImageView) findViewById(R.id.iv_user_portrait);
		btn_open_user_info = (LinearLayout) findViewById(R.id.btn_open_user_info);

		toolbar = (RelativeLayout) findViewById(R.id.toolbar);
		// The title and the user-info click handler are set up only when the layout contains a
		// toolbar.
		if (toolbar != null) {
			tv_title.setText(title);
			btn_open_user_info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					App.getSpUtil();
					// The user-info screen opens only when a user key is stored. Otherwise the
					// click does nothing.
					if (!TextUtils.isEmpty(SharePreferenceUtil.get_user_key())) {
						startActivity(new Intent(mActivity, MidaiAcitivity.class));
					}
				}
			});
		}
		mRight = (ImageView) findViewById(R.id.right);
		if (IsShowRight) {
			mRight.setVisibility(View.VISIBLE);
		} else {
			mRight.setVisibility(View.GONE);
		}

		mRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fetches the "home" share content first, then fills the shared OnekeyShare panel
				// from the response and shows it as a dialog.
				HttpManage.Share("home", "", BaseFragment.this, new CaldadexHttpRequestCallback<ShareReponse>() {
					@Override
					public void onLogicSuccess(final ShareReponse shareReponse) {
						super.onLogicSuccess(shareReponse);

						onekeyShare.setTitle(shareReponse.data.title);
						onekeyShare.setText(shareReponse.data.desc);
						//分享图片地址
						onekeyShare.setImageUrl(shareReponse.data.img_url);
						//以对话框的形式弹出
						onekeyShare.setDialogMode();
						//分享链接地址
						onekeyShare.setUrl(shareReponse.data.link);

						onekeyShare.setTitleUrl(shareReponse.data.link);

						onekeyShare.setCallback(new PlatformActionListener() {
							@Override
							public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
								// The platform name is mapped to a channel code. For a platform
								// with no case, channel stays null and that null is what gets
								// reported.
								String channel = null;
								String platformName = platform.getName();

								switch (platformName) {
									case "Wechat":
										channel = "wx_friend";
										break;
									case "WechatMoments":
										channel = "wx_circle";
										break;
									case "QZone":
										channel = "qq_zone";
										break;
									case "QQ":
										channel = "qq_friend";
								}
								// Reports the completed share with the share_key from the earlier
								// response. The empty callback means the result is ignored.
								HttpManage.ShareNotice("home", "", channel, shareReponse.data.share_key, BaseFragment.this
										, new CaldadexHttpRequestCallback<ShareReponse>() {
										});
							}

							@Override
							public void onError(Platform platform, int i, Throwable throwable) {

							}

							@Override
							public void onCancel(Platform platform, int i) {

							}
						});
						// 禁用SSO方式
						onekeyShare.disableSSOWhenAuthorize();
						//打开分享
						onekeyShare.show(mActivity);
					}

					@Override
					public void onLogicFailure(ShareReponse shareReponse) {
						super.onLogicFailure(shareReponse);
						// On a logical failure the server's info message is shown as a toast.
						ToastUtil.getInstance().showToast(shareReponse.info);
					}
				});
			}
		});

		btn_city = (LinearLayout) findViewById(R.id.btn_city);
		btn_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, CityActivity.class));
			}
		});
		tv_city = (TextView) findViewById(R.id.tv_city);
	}

	protected void initToolbar(String title) {
		initToolbar(title, false);
	}


	@Override
	public String getHttpTaskKey() {
		return HTTP_TASK_KEY;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The avatar is refreshed on every resume, so a change made in another activity shows up
		// when the user returns.
		if (iv_userportrait != null) {
			App.getSpUtil();
			String url = SharePreferenceUtil.getAvatar();
			KLog.d("====ppp", url);
			// An empty stored avatar URL falls back to the default drawable. Any other value is
			// loaded from the URL.
			if (url.equals("")) {
				iv_userportrait.setImageResource(R.drawable.noavatar_middle);
			} else {
				DrawbleUtils.loadImageByUrl(iv_userportrait, url);
			}
		}

		App.getInstance();
		App.getSpUtil();
		// The city label changes only when a city is stored, for example after picking one in
		// CityActivity. Otherwise it keeps its current text.
		if (!SharePreferenceUtil.get("city").equals("")) {
			if(tv_city!=null){
				App.getSpUtil();
				tv_city.setText(SharePreferenceUtil.get("city"));
			}
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only a MainActivity host supplies the onekeyShare panel that the share button uses. For
		// the other listed hosts only mActivity is recorded.
		if (context instanceof MainActivity) {
			mActivity = (MainActivity) context;
			onekeyShare = ((MainActivity) context).onekeyShare;
		} else if (context instanceof MidaiAcitivity) {
			mActivity = (MidaiAcitivity) context;
		} else if (context instanceof SeeionActivity) {
			mActivity = (SeeionActivity) context;
		}
	}
}
