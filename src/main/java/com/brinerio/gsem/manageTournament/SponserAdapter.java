/*
 * Binds the tournament's sponsor list to a RecyclerView. Each row shows a sponsor title, an edit
 * and delete bar that is visible while the item is selected, and a nested horizontal list of that
 * sponsor's photos fed by SponserPhotoAdapter. Row clicks, long presses and photo actions (relayed
 * through SponserImageCallback) all reach a SponserAdapterListener as row positions. The admin
 * flag is shared by the whole adapter and is read from shared preferences in each view holder's
 * constructor, so it is already set by the time that holder is first bound.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponserAdapter extends RecyclerView.Adapter<SponserAdapter.SponserViewHolder> {
	private Context context;
	private ArrayList<SponserItem> sponsers;

	String currentTitle;
	private SharedPreferences prefs;

	private String friendsListTag = "ListFriends";

	private String  emptyText= "";

	/**
	 * Only the value "0" allows the add-more photo entry and the click actions. The default is
	 * replaced by the constructor argument.
	 */
	private String ownerId = "0";
	/**
	 * Overwritten by every new view holder from the sp_is_admin preference. Binding, click
	 * handling and SponserLongPressListener all read it.
	 */
	boolean isAdmin = false;

	SponserAdapterListener listener;

	private List<Integer> selectedPositions= new ArrayList<Integer>();

	/**
	 * Constructor
	 * @param sponsers - List of sponsers
	 * @param ownerId - editing is allowed only when this is "0"
	 * @param context - Context reference
	 * @param listener - Click event listener
	 */
	public SponserAdapter(ArrayList<SponserItem> sponsers, String ownerId, Context context, SponserAdapterListener listener) {
		this.sponsers = sponsers;
		this.context = context;
		this.ownerId = ownerId;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return sponsers.size();
	}

	@Override
	public void onBindViewHolder(SponserAdapter.SponserViewHolder holder, final int position) {
		SponserItem item = sponsers.get(position);

		// The listener's update() toggles selection; a selected item shows its edit and delete
		// bar, and any other item hides it, so recycled rows do not keep a stale bar.
		if(item.isSelected()){
			holder.editDeleteLayout.setVisibility(View.VISIBLE);
		}else {
			holder.editDeleteLayout.setVisibility(View.GONE);

		}
		// Title
		if(item.getTitle()!=null){
			holder.nameText.setText(item.getTitle());
		}

		// Holds the title of the row bound most recently; it is passed to the photo adapter, which
		// stores it as its sponserId.
		currentTitle=item.getTitle();

		// Photos
		ArrayList<SponserPhoto> photos = new ArrayList();
		// The add-more entry goes first, so it sits at index 0 ahead of the images. For example,
		// an admin with owner "0" and two image URLs gets three entries: add-more, image, image.
		if(isAdmin && ownerId.equals("0")){
			photos.add(new SponserPhoto("addMoreImage", ""));
		}

		JSONArray imageArry=item.getImageUrls();
		// A sponsor without IMAGE_URL keeps a null array and shows only the add-more entry, if
		// there is one. A malformed element is skipped after its exception is printed.
		if(item.getImageUrls()!=null){
			for (int i = 0; i < imageArry.length(); i++) {
				try {
					JSONObject json = imageArry.getJSONObject(i);
					SponserPhoto photo = new SponserPhoto(json);
					photo.setType("showImage");
					photos.add(photo);

				}catch (JSONException e){
					e.printStackTrace();
				}

			}
		}

		// Every bind builds a new photo adapter and callback, which capture this row's bind-time
		// position and item.
		SponserPhotoAdapter adapter = new SponserPhotoAdapter(photos, context,currentTitle, new SponserImageCallback(this,position,item));

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);

		holder.photoList.setLayoutManager(mLayoutManager);
		holder.photoList.setAdapter(adapter);

		// The long-press listener also captures the bind-time position, not the holder's current
		// adapter position.
		holder.titleLayout.setOnLongClickListener(new SponserLongPressListener(this,position));


	}



	@Override
	public SponserAdapter.SponserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.show_sponser_list, parent, false);

		return new SponserAdapter.SponserViewHolder(itemView);
	}

	/**
	 * ViewHolder class
	 */
	class SponserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView nameText;
		RecyclerView photoList;
		LinearLayout titleLayout,editDeleteLayout;
		ImageView deleteImage,editImage;

		/**
		 * Runs once per holder. It sets the shared admin flag and sets edit and delete icon
		 * visibility from AppHelper permission checks, independently of that flag.
		 */
		SponserViewHolder(View view) {
			super(view);
			prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
			nameText = view.findViewById(R.id.sponser_name);
			photoList = view.findViewById(R.id.sponser_photo_list);
			titleLayout = view.findViewById(R.id.sponser_title_layout);
			editDeleteLayout = view.findViewById(R.id.sponser_edit_delete_layout);
			deleteImage = view.findViewById(R.id.delete_img);
			editImage = view.findViewById(R.id.edite_img);


			isAdmin = prefs.getBoolean("sp_is_admin", false);

			if(AppHelper.isTournamentEditSponsor(context)){
				editImage.setVisibility(View.VISIBLE);
			}else {
				editImage.setVisibility(View.GONE);

			}

			if(AppHelper.isTournamentDeleteSponsor(context)){
				deleteImage.setVisibility(View.VISIBLE);
			}else {
				deleteImage.setVisibility(View.GONE);

			}


		    editImage.setOnClickListener(this);
			deleteImage.setOnClickListener(this);
			titleLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			final int position = getAdapterPosition();

			// A click does nothing unless the user is an admin and ownerId is "0"; only then is
			// the clicked view matched.
			if (!isAdmin) {
				return;
			}
			if(!ownerId.equals("0")){
				return;
			}

			if(editImage==v){
				listener.onEditClick(position);
			}
			else if(deleteImage==v){
				listener.onDeleteClick(position);
			}
			else  if(titleLayout==v){
				// Tapping the title hides the bar at once and then asks the listener to toggle the
				// item's selection; with the fragment's callback, notifyItemChanged rebinds the
				// row.
				editDeleteLayout.setVisibility(View.GONE);
				listener.update(position);
			}
		}
	}

	/**
	 * Callbacks for actions on the sponsor items of the list.
	 */
	public static interface SponserAdapterListener {
		public void onSponserClick(int position);
		public void onImageAction(String image, String sponser);
		/**
		 * The value received is a row position, as passed from the delete icon click.
		 */
		public void onDeleteClick(int type);
		public void onEditClick(int position);
		public void update(int position);
	}
}
