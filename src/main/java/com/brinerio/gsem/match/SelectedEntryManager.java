/*
 * Click handler that adds the given player as a row in one of two containers, filling the first up
 * to half the given count and sending later rows to the second. Each row shows the player's image
 * and name, with the selected player's name in red. A long press reveals the row's remove button
 * unless the entry's id matches the selected id. After each add, a RevealPreDrawListener is
 * registered on the new row's view tree observer. Two helpers sum view offsets up the parent
 * chain.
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

public class SelectedEntryManager implements View.OnClickListener {

	public interface EntrySelectedListener {
		void onEntrySelected(Player player);
	}

	EntrySelectedListener listener;
	final ViewGroup firstContainer;
	final ViewGroup secondContainer;
	final ViewGroup notificationContainer;
	final Player entry;
	final ImageView entryIcon;
	String emptyString = "";
	private String countText;
	private final Activity activity;
	/**
	 * Compared as text with String.valueOf of an entry id, so "7" matches id 7 but "07" does not.
	 */
	String selectedId;

	public SelectedEntryManager(Activity activity, String selectedId, String count, View view, Player entry,
                                ImageView entryIcon, EntrySelectedListener listener) {

		this.activity = activity;
		this.selectedId = selectedId;
		this.countText = count;
		this.entry = entry;
		this.entryIcon = entryIcon;

		notificationContainer = view.findViewById(R.id.notificationPage);
		firstContainer = (LinearLayout) view.findViewById(R.id.destination_container);
		secondContainer = (LinearLayout) view.findViewById(R.id.destination_container1);
		this.listener = listener;
	}

	/**
	 * Sums the x of the view and of each ancestor below the root view: a view at x 10 in a parent
	 * at x 20, whose parent is the root, gives 30. A null view gives 0.
	 */
	final float getAbsoluteX(View view) {
		if (view != null) {

			if (view.getParent() != view.getRootView()) {
				return view.getX() + getAbsoluteX((View) view.getParent());
			}
			return view.getX();
		}

		return 0.0F;
	}

	/**
	 * Same walk as getAbsoluteX, over y offsets.
	 */
	final float getAbsoluteY(View view) {

		if (view != null) {

			if (view.getParent() != view.getRootView()) {
				return view.getY() + getAbsoluteY((View) view.getParent());
			}
			return view.getY();
		}

		return 0.0F;
	}
	private FrameLayout addRowToFirstContainer() {

		FrameLayout teamItem = (FrameLayout) LayoutInflater.from(notificationContainer.getContext())
				.inflate(R.layout.row_item_selected, firstContainer, false);
		CircleImageView imageView = teamItem.findViewById(R.id.entry_image);
		FrameLayout removeFrame = teamItem.findViewById(R.id.remove);
		LinearLayout holeLayout = teamItem.findViewById(R.id.holeLay);

		// Removing a row lowers the child count, so a later click may place its row in the first
		// container again.
		teamItem.findViewById(R.id.remove).setOnClickListener(v -> {
			firstContainer.removeView(teamItem);
		});

		holeLayout.setOnLongClickListener(v -> {

			if(!selectedId.equals(String.valueOf(entry.getPlayerId()))) {
				removeFrame.setVisibility(View.VISIBLE);
			}
			return false;
		});

		String strURl = entry.getImageUrl();

		// An empty URL shows the placeholder without a request, while a URL lacking "http" is
		// treated as a path and gets the base URL in front.
		if (!strURl.isEmpty()) {
			if (!strURl.contains("http")) {
				strURl = AppHelper.baseUrl + strURl;
			}
			Glide.with(notificationContainer.getContext())
					.load(strURl)
					.apply(new com.bumptech.glide.request.RequestOptions()
							.placeholder(R.drawable.placeholder))
					.listener(new ImageLoadListener(this, imageView))
					.into(imageView);
		} else {
			imageView.setImageResource(R.drawable.placeholder);
		}
		imageView.setMaxHeight(30);
		imageView.setMaxWidth(30);

		TextView textView = teamItem.findViewById(R.id.entry_text);
		if (selectedId.equals(String.valueOf(entry.getPlayerId()))) {
			textView.setTextColor(Color.parseColor("#ea4839"));
		}
		textView.setText(entry.getFullName());

		firstContainer.addView(teamItem);
		return teamItem;
	}

	/**
	 * Builds the same row as the first container does, but its long press goes through
	 * RemoveButtonLongClickListener, which checks the entry's user id instead of its player id.
	 */
	private FrameLayout addRowToSecondContainer() {
		FrameLayout membersItem = (FrameLayout) LayoutInflater.from(notificationContainer.getContext())
				.inflate(R.layout.row_item_selected, secondContainer, false);
        CircleImageView imageView = membersItem.findViewById(R.id.entry_image);
        LinearLayout holeLayout = membersItem.findViewById(R.id.holeLay);
		FrameLayout removeButton = membersItem.findViewById(R.id.remove);
		membersItem.findViewById(R.id.remove).setOnClickListener(v -> {
			secondContainer.removeView(membersItem);
		});

		holeLayout.setOnLongClickListener(new RemoveButtonLongClickListener(this, removeButton));
		String strURl = entry.getImageUrl();
		imageView.setImageResource(R.drawable.placeholder);
		if (!strURl.isEmpty()){

			if (!strURl.contains("http")) {
				strURl = AppHelper.baseUrl + strURl;
			}

			Glide.with(notificationContainer.getContext())
					.load(strURl)
					.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.placeholder))
					.listener(new SecondContainerImageLoadListener(this, imageView))
					.into(imageView);
        }
		else{
			imageView.setImageResource(R.drawable.placeholder);
		}

		TextView textView = membersItem.findViewById(R.id.entry_text);
		if (selectedId.equals(String.valueOf(entry.getPlayerId()))) {
			textView.setTextColor(Color.parseColor("#ea4839"));
		}
		textView.setText(entry.getFullName());

		secondContainer.addView(membersItem);

		return membersItem;
	}

	@Override
	public void onClick(View v) {

		// A count that is not a number throws NumberFormatException here.
		int count = Integer.parseInt(countText);

		FrameLayout frameLayout;

		// Integer division halves the count: with 5, the first container takes rows while it has 0
		// or 1 children, so two rows, and later clicks go to the second.
		if (firstContainer.getChildCount()<count/2) {
			frameLayout = addRowToFirstContainer();
		} else {
			frameLayout = addRowToSecondContainer();
		}
		final ViewTreeObserver observer = frameLayout.getViewTreeObserver();
		observer.addOnPreDrawListener(
			new RevealPreDrawListener(this, observer, frameLayout));
	}

}
