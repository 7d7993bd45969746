/*
 * Backs a chat list: it keeps Chat messages in its own list and draws each one with one of two row
 * layouts. The layout depends on whether the message's uid equals the "uid" stored in the app's
 * SharePreferenceUtil. Each row shows the time, text, nickname and avatar. add, addAll and clear
 * each call notifyDataSetChanged so the list view redraws. getlist returns the live list itself,
 * so changes made through it are not announced.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.Chat;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private Context context;

    /**
     * View type codes returned by getItemViewType; they must stay within 0 to getViewTypeCount()
     * minus 1, because the list view uses them to index its pools of recycled rows.
     */
    public final static int SEND_LEFT = 0;
    public final static int SEND_RIGHT = 1;
    private List<Chat> list;
    /**
     * Shared by every ChatAdapter; it turns a millisecond Date into year-month-day
     * hour:minute:second in the device's default time zone.
     */
    private final static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public ChatAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public List<Chat> getlist() {

        return list;
    }

    /**
     * A null collection adds nothing, but a redraw is still triggered.
     */
    public void addAll(Collection<? extends Chat> collection) {
        if (collection!=null){
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void add(Chat chat) {
        if (chat!=null){
            list.add(chat);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getViewTypeCount() {
        // Two layouts, received and sent, one for each of SEND_LEFT and SEND_RIGHT.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = list.get(position);
        // messages from the logged-in user go on the right
        if (!chat.uid.equals(App.getInstance().getSpUtil().get("uid"))) {
            return SEND_LEFT;
        } else {
            return SEND_RIGHT;
        }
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Chat chat = list.get(position);
        // A recycled convertView always comes from the pool for this position's view type, so only
        // a newly inflated row needs the layout choice.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case SEND_LEFT:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_received_message, parent, false);
                    break;
                case SEND_RIGHT:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_sent_message, parent, false);
                    break;
            }
            // The holder caches the four child lookups so recycled rows skip findViewById.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // chat.time is in seconds; widening to long before multiplying by 1000 keeps the product
        // out of int range, e.g. 1500000000 becomes 1500000000000 ms.
        String time = ChatAdapter.simpleDateFormat.format(new Date(((long) chat.time) * 1000));
        holder.tvTime.setText(time);
        holder.tvMessage.setText(chat.msg);
        holder.tvname.setText(chat.nickname);
        // Picasso loads the avatar asynchronously, and a new request into the same image view
        // replaces any load still pending from the row's earlier use.
        Picasso.with(context).load(chat.avatar).into(holder.ivAvatar);
        return convertView;
    }

    /**
     * Serves both view types, so both row layouts must contain all four ids, or a field stays null
     * and getView fails when it sets text on it.
     */
    static class ViewHolder {
        TextView tvTime;
        TextView tvname;
        CircleImageView ivAvatar;
        TextView tvMessage;

        ViewHolder(View view) {
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
            this.tvMessage = (TextView) view.findViewById(R.id.tv_message);
            this.tvname = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
