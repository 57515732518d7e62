/*
 * When clicked, adds a row for one player to one of two columns in an item view, filling the left
 * column up to half the capacity before using the right one. Each row shows the player's image or
 * a placeholder, plus the full name. The image is loaded with Glide and prefixed with
 * AppHelper.baseUrl when the URL lacks "http". A long press reveals the row's remove control, and
 * separate listener classes receive this adder and the row to handle removal and image loading. A
 * pre-draw listener is attached to each new row.
 */
package com.brinerio.gsem.match;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerRowAdder implements View.OnClickListener {
    /**
     * Compared with the player's user id as a string; on a match the name is drawn in a fixed
     * highlight colour.
     */
    String selectedId;
    final Player player;
    final ImageView avatar;
    private final Activity activity;
    final ViewGroup notificationContainer;
    final ViewGroup leftContainer;
    final ViewGroup rightContainer;
    OnPlayerSelectedListener listener;
    /**
     * Parsed as an integer on each click; a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String capacity;

    public PlayerRowAdder(Activity activity, String selectedIds, String capacity, View itemView, Player player, ImageView avatar, OnPlayerSelectedListener listener) {
        this.activity = activity;
        this.selectedId = selectedIds;
        this.capacity = capacity;
        this.player = player;
        this.avatar = avatar;
        this.notificationContainer = itemView.findViewById(R.id.notificationPage);
        this.leftContainer = (LinearLayout) itemView.findViewById(R.id.destination_container);
        this.rightContainer = (LinearLayout) itemView.findViewById(R.id.destination_container1);
        this.listener = listener;

    }

    /**
     * Adds getX up the parent chain until the parent is the root view, giving the offset from the
     * root; null gives 0. Example: a view at x 10 inside a parent at x 40, whose parent is the
     * root, returns 10 + 40 = 50.
     */
    final float getAbsoluteX(View view) {
        if (view != null) {
            return view.getParent() == view.getRootView() ? view.getX() : view.getX() + this.getAbsoluteX((View) view.getParent());
        } else {
            return 0.0F;
        }
    }

    /**
     * Same walk as getAbsoluteX, for the y coordinate.
     */
    final float getAbsoluteY(View view) {
        if (view != null) {
            return view.getParent() == view.getRootView() ? view.getY() : view.getY() + this.getAbsoluteY((View) view.getParent());
        } else {
            return 0.0F;
        }
    }

    /**
     * Inflates the row without attaching it (attachToRoot false), so the single addView at the end
     * attaches it; the remove and long-press listeners get this adder plus the row or the remove
     * control.
     */
    private FrameLayout addLeftRow() {
        FrameLayout entryRow = (FrameLayout) LayoutInflater.from(notificationContainer.getContext())
                .inflate(R.layout.row_item_selected, leftContainer, false);
        CircleImageView newAvatar = entryRow.findViewById(R.id.entry_image);
        FrameLayout rmv = entryRow.findViewById(R.id.remove);
        LinearLayout holes = entryRow.findViewById(R.id.holeLay);
        rmv.setOnClickListener(new LeftRowRemoveClickListener(this, entryRow));
        holes.setOnLongClickListener(new LongClickRevealListener(this, rmv));
        String profileImageUrl = player.getImageUrl();
        if (!profileImageUrl.isEmpty()) {
            String videoUrl = profileImageUrl;
            if (!profileImageUrl.contains("http")) {
                videoUrl = AppHelper.baseUrl + profileImageUrl;
            }
            Glide.with(notificationContainer.getContext()).load(videoUrl).apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.placeholder_player))
                    .listener(new LeftRowImageLoadListener(this, newAvatar))
                    .into(newAvatar);

        } else {
            newAvatar.setImageResource(R.drawable.placeholder_player);
        }
        // The 30 pixel size cap is set only on left-column avatars.
        newAvatar.setMaxHeight(30);
        newAvatar.setMaxWidth(30);
        TextView nameDisplay = entryRow.findViewById(R.id.entry_text);
        if (this.selectedId.equals(String.valueOf(this.player.getUserId()))) {
            nameDisplay.setTextColor(Color.parseColor("#ea4839"));
        }

        nameDisplay.setText(player.getFullName());
        leftContainer.addView(entryRow);
        return entryRow;
    }

    /**
     * Builds a right-column row the same way as addLeftRow with its own listener classes, sets the
     * placeholder before any load starts, and does not cap the avatar size.
     */
    private FrameLayout addRightRow() {
        FrameLayout entryRow = (FrameLayout) LayoutInflater.from(notificationContainer.getContext())
                .inflate(R.layout.row_item_selected, rightContainer, false);
        CircleImageView newAvatar = entryRow.findViewById(R.id.entry_image);
        LinearLayout holes = entryRow.findViewById(R.id.holeLay);
        FrameLayout rmv = entryRow.findViewById(R.id.remove);
        rmv.setOnClickListener(new SecondaryRemoveClickListener(this, entryRow));
        holes.setOnLongClickListener(new SecondaryLongClickListener(this, rmv));
        String profileImageUrl = player.getImageUrl();
        newAvatar.setImageResource(R.drawable.placeholder_player);
        if (!profileImageUrl.isEmpty()) {
            String videoUrl = profileImageUrl;
            if (!profileImageUrl.contains("http")) {
                videoUrl = AppHelper.baseUrl + profileImageUrl;
            }
            Glide.with(notificationContainer.getContext()).load(videoUrl).apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.placeholder_player))
                    .listener(new SecondaryImageLoadListener(this, newAvatar))
                    .into(newAvatar);
        } else {
            newAvatar.setImageResource(R.drawable.placeholder_player);
        }
        TextView nameDisplay = entryRow.findViewById(R.id.entry_text);
        if (this.selectedId.equals(String.valueOf(this.player.getUserId()))) {
            nameDisplay.setTextColor(Color.parseColor("#ea4839"));
        }
        nameDisplay.setText(player.getFullName());
        rightContainer.addView(entryRow);
        return entryRow;
    }

    @Override
    public void onClick(View view) {
        // The left column takes the first half of the capacity, the right column the rest.
        int splitPoint = Integer.parseInt(capacity) / 2;
        FrameLayout entryRow;
        // Example: capacity "11" gives a split of 5, so rows 1 to 5 go left and every later row
        // goes right, since only the left column's child count is checked.
        if (leftContainer.getChildCount() < splitPoint) {
            entryRow = addLeftRow();
        } else {
            entryRow = addRightRow();
        }
        // The pre-draw listener receives the observer it is registered on along with the row.
        ViewTreeObserver vto = entryRow.getViewTreeObserver();
        vto.addOnPreDrawListener(new EntryPreDrawListener(this, vto, entryRow));
    }

    /**
     * Callback for a chosen player; PlayerChoiceListener and PlayerDeselectListener implement it.
     */
    public interface OnPlayerSelectedListener {
        void onPlayerSelected(Player player);
    }
}
