/*
 * Shows a list of menu items as cards, highlighting each item whose defaultTab flag is set. A tap
 * on a card reports the item's adapter position to the MenuItemClickListener passed in through the
 * constructor. The adapter only reads defaultTab, so the owner must update that flag on the models
 * and then notify the adapter for the highlight to move.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {
    Context context;
    /**
     * This is called on every valid tap without a null check, so it must be supplied.
     */
    MenuItemClickListener itemClickListener;
    private ArrayList<MenuModel> items;
    private LayoutInflater inflater;
    private int selectedIndex = -1;

    /**
     * Constructors
     **/

    public MenuListAdapter(ArrayList<MenuModel> items, Context mContext, MenuItemClickListener listener) {
        context = mContext;
        this.items = items;
        itemClickListener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Interfaces
     **/
    interface MenuItemClickListener {
        /**
         * The position received is the item's adapter position and is already checked against the
         * list bounds.
         */
        void onItemClick(int pos);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MenuModel model = items.get(position);
        holder.menuItemText.setText(model.getMenuName());
        // Both branches set the background and the text color, because a recycled card may still
        // carry the highlight from another item.
        if(model.defaultTab){
            // Highlighted items get a dark blue card with white text. The other items get a white
            // card with dark grey text.
            holder.menuCard.setCardBackgroundColor(Color.parseColor("#122d7a"));
            holder.menuItemText.setTextColor(Color.parseColor("#FFFFFF"));
        } else{
            holder.menuCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.menuItemText.setTextColor(Color.parseColor("#303030"));
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_list, parent, false);
        MenuViewHolder vh = new MenuViewHolder(v);
        return vh;
    }


    /**
     * View Holder Class for menu items
     **/
    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Data Variables
         **/
        CardView menuCard;
        TextView menuItemText;


        public MenuViewHolder(View view) {

            super(view);

            /**
             * Initialise Variables
             */

            menuCard = view.findViewById(R.id.menu_card);
            menuItemText = view.findViewById(R.id.menu_item);



            /**
             * Set On Click Listener
             */
            menuCard.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (menuCard == view) {
                // NO_POSITION appears when the item was removed or the layout is pending. The size
                // check also drops a stale position left over after the list has shrunk.
                if (position != RecyclerView.NO_POSITION && position < items.size()) {
                    itemClickListener.onItemClick(position);
                }

            }

        }
    }
}
