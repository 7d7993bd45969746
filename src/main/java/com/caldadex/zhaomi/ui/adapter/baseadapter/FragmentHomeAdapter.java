/*
 * Shows the home screen's bonus card. Calling add leaves the list with the same BonusReponse
 * twice, and only position 0 is filled from it. Row 0 sends clicks on its open button to the
 * registered OpenAdvertListenr. It switches between the offer views and the info text depending on
 * whether data is present or the code is NO_BONUS, and it shows the stored "total_name". The
 * constructor keeps the caller's list, so add's clear also empties it for the caller.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class FragmentHomeAdapter extends BaseAdapter {
    private Context context;
    private List<BonusReponse> list;

    public FragmentHomeAdapter(Context context, List<BonusReponse> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Clears first, so after any call getCount is 2 and both entries are the same object.
     */
    public void add(BonusReponse getbonus) {
        list.clear();
        list.add(getbonus);
        list.add(getbonus);//第二条用来占位
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Null until setOpenAdvertListenr is called; until then clicks on the open button do nothing.
     */
    OpenAdvertListenr openAdvertListenr;

    public interface OpenAdvertListenr {
        void onOpenAdvert();
    }

    public void setOpenAdvertListenr(OpenAdvertListenr openAdvertListenr) {
        this.openAdvertListenr = openAdvertListenr;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_home, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final BonusReponse getbonus = list.get(position);


        // Only the first row is bound; any other position returns the inflated layout unchanged.
        if (position == 0) {

            // Set again on every bind, replacing the previous listener. It reads openAdvertListenr
            // at click time, so a listener registered later still gets clicks.
            holder.imaBtOpenAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openAdvertListenr != null) {
                        openAdvertListenr.onOpenAdvert();
                    }
                }
            });

            // With data present, the title, tips and open button are shown and the info text is
            // hidden.
            if (getbonus != null && getbonus.data != null) {
                holder.ivAdCompany.setText(getbonus.data.title);
                holder.imaTips.setVisibility(View.VISIBLE);
                holder.imaBtOpenAd.setVisibility(View.VISIBLE);
                holder.tvInfo.setVisibility(View.INVISIBLE);
                holder.ivAdCompany.setVisibility(View.VISIBLE);
            }

            // Runs after the data check, so a response with both data and code NO_BONUS ends in
            // the no-bonus state.
            if (getbonus != null && getbonus.code.equals("NO_BONUS")) {
                holder.ivAdCompany.setVisibility(View.INVISIBLE);
                holder.imaBtOpenAd.setVisibility(View.INVISIBLE);
                holder.imaTips.setVisibility(View.INVISIBLE);
                holder.tvInfo.setVisibility(View.VISIBLE);
            }

            // When no total_name is stored, name keeps whatever text it already had.
            if (App.getInstance().getSpUtil().get("total_name") != null) {
                holder.name.setText(App.getInstance().getSpUtil().get("total_name"));
            }

        }



        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinder; ivAdCompany is a
     * TextView and carries the bonus title.
     */
    static class ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.textView2)
        TextView textView2;
        @Bind(R.id.hongbao)
        PercentRelativeLayout hongbao;
        @Bind(R.id.ima_bt_open)
        ImageView imaBtOpenAd;
        @Bind(R.id.ima_tips)
        ImageView imaTips;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.iv_ad_company)
        TextView ivAdCompany;
        @Bind(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
