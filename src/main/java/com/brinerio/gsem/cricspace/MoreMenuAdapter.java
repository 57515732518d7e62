/*
 * RecyclerView adapter for the more-menu sheet: each row shows a menu item's name and image, and
 * the chat row also shows an unread-message badge read from shared preferences. Taps are passed to
 * MenuItemClickListener as the row's adapter position.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

public class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.MoreMenuViewHolder> {
    private List<MoreSheetItem> menuItems;
    private Context context;
    private MenuItemClickListener listener;
    SharedPreferences preferences;

    public MoreMenuAdapter(Context ctxt, List<MoreSheetItem> items, MenuItemClickListener ls) {
        menuItems = items;
        context = ctxt;
        listener = ls;
        // Preferences are opened once here and read on every bind, so a new unread count appears
        // only when the chat row is bound again.
        preferences = context.getSharedPreferences(AppHelper.PREFS_NAME,Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(MoreMenuViewHolder holder, int position) {
        MoreSheetItem menuItem = menuItems.get(position);
        holder.menuName.setText(menuItem.getName());
        AppHelper.loadImage(context,holder.menuImage,menuItem.getImage());
        // The type is matched against "chat" ignoring case. The badge text is set even for 0 but
        // shown only above 0: a count of 3 shows "3", and 0 hides the badge.
        if(menuItem.getType().equalsIgnoreCase("chat"))
        {
            int count = preferences.getInt("sp_unread_msg",0);
            holder.messageCount.setText(count+"");
            if(count > 0)
            {
                holder.messageCount.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.messageCount.setVisibility(View.GONE);
            }
        }
        else
        {
            // Non-chat rows hide the badge explicitly, because a recycled holder may have shown it
            // for the chat row.
            holder.messageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public MoreMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_more_menu, parent, false);

        return new MoreMenuViewHolder(itemView);
    }

    public interface MenuItemClickListener
    {
        void onItemClick(int position);
    }

    public class MoreMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView menuImage;
        TextView menuName,messageCount;

        public MoreMenuViewHolder(View itemView) {
            super(itemView);
            menuImage = itemView.findViewById(R.id.menuImage);
            menuName = itemView.findViewById(R.id.menuName);
            messageCount = itemView.findViewById(R.id.messageCount);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or laid
            // out, and such taps are dropped.
            if (position >= 0) {
                listener.onItemClick(position);
            }
        }
    }
}
