/*
 * Shows cities grouped under their first letters in an expandable list that stays fully open, and
 * fetches them from the server when the screen is set up. The base class loads the layout in
 * super.onCreate. initview then finds the list, attaches CityAdapter over mCities and starts the
 * request. On success the groups are replaced and every group is expanded; on failure the server's
 * info is shown in a toast. Tapping a city saves its name under "city" and closes the screen, so
 * the toolbar of the screen underneath shows it in onResume.
 */
package com.caldadex.zhaomi.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.City;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.model.CityReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：按首字母分组列出，点击后存为 "city" 并关闭
 */
public class CityActivity extends BaseActivity {

    /**
     * Bound to mAdapter in initview, so it is null before that runs.
     */
    private ExpandableListView mCityList;
    /**
     * Holds the groups from the last successful response. It starts empty, so the list shows
     * nothing until the request returns. The adapter reads this list directly, so every change
     * needs notifyDataSetChanged.
     */
    private List<City> mCities = new ArrayList<>();
    private CityAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set the content view, because initview looks up views in
        // it.
        initview();
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        // With EventBus off, the base class never registers this screen, so onEventComing is not
        // reached through events.
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_city;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        // Read only when toggleOverridePendingTransition returns true, which it does not here, so
        // no custom transition is used on open or finish.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initview() {
        // false hides the share button; the toolbar's city button and city label are still wired.
        initToolbar("选择城市", false);
        mCityList = (ExpandableListView) findViewById(R.id.city_list);
        mAdapter = new CityAdapter();
        mCityList.setAdapter(mAdapter);
        // 字母分组始终展开，点分组头不收起
        mCityList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mCityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                App.getSpUtil();
                // Stores the name under the same "city" key that BaseActivity.onResume reads, so
                // the previous screen's toolbar shows it once this screen finishes.
                SharePreferenceUtil.put("city", mAdapter.getChild(groupPosition, childPosition).area_name);
                finish();
                // true marks the tap as handled.
                return true;
            }
        });
        HttpManage.City(new CaldadexHttpRequestCallback<CityReponse>() {
            @Override
            public void onLogicSuccess(CityReponse cityReponse) {
                super.onLogicSuccess(cityReponse);
                // Clearing first makes a response replace the groups instead of adding to them.
                mCities.clear();
                mCities.addAll(cityReponse.data);
                mAdapter.notifyDataSetChanged();
                // Group i is mCities.get(i), the same mapping getGroup uses, so this loop opens
                // every letter group.
                for (int i = 0; i < mCities.size(); i++) {
                    mCityList.expandGroup(i);
                }
            }

            @Override
            public void onLogicFailure(CityReponse cityReponse) {
                super.onLogicFailure(cityReponse);
                ToastUtil.getInstance().showToast(cityReponse.info);
            }
        });
    }

    /**
     * 分组为首字母，子项为该字母下的城市
     */
    class CityAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // One group for each letter entry in mCities.
            return mCities.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The child count is the size of that letter's cities list.
            return mCities.get(groupPosition).cities.size();
        }

        @Override
        public City getGroup(int groupPosition) {
            return mCities.get(groupPosition);
        }

        @Override
        public City.CitiesBean getChild(int groupPosition, int childPosition) {
            return mCities.get(groupPosition).cities.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so rows are not tracked across
            // data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when no recycled view is given. The root of item_city_letter must
                // be a TextView because of the cast below.
                convertView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city_letter, parent, false);
            }
            ((TextView) convertView).setText(getGroup(groupPosition).letter);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when no recycled view is given. The root of item_city must be a
                // TextView because of the cast below.
                convertView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
            }
            ((TextView) convertView).setText(getChild(groupPosition, childPosition).area_name);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // true lets taps on a city reach the OnChildClickListener set in initview.
            return true;
        }
    }
}
