/*
 * Feeds a horizontal list of one sponsor's photos. Entries typed "showImage" display an image, and
 * any other type displays the add-more tile. Each view holder wires three kinds of action: a plain
 * click opens the viewer through PhotoClickListener, a long press (admins only) reveals the remove
 * button through PhotoLongClickListener, and clicks on the add-more tile or the remove button go
 * to the SponserPhotoListener. Fields such as photos, context and selectedImageUrl are
 * package-visible so that those listener classes can read and write them.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SponserPhotoAdapter extends RecyclerView.Adapter<SponserPhotoAdapter.SponserPhotoViewHolder> {
	Context context;
	private  SharedPreferences prefs;


	private SponserPhotoListener listener;
	ArrayList<SponserPhoto> photos;

	private String friendsListTag = "ListFriends";

	private String  emptyText= "";


	/**
	 * sponserId receives the row title from SponserAdapter; only sponserType is initialised, to
	 * "0".
	 */
	String sponserId,sponserType="0";
	private List<Integer> selectedPositions= new ArrayList<Integer>();

	/**
	 * Set by PhotoClickListener to the URL of the photo clicked last.
	 */
	String selectedImageUrl;


	public SponserPhotoAdapter(ArrayList<SponserPhoto> photos, Context context,String sponserId,SponserPhotoListener listener) {
		this.photos = photos;
		this.context = context;
		this.listener = listener;
		this.sponserId=sponserId;
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	@Override
	public void onBindViewHolder(SponserPhotoAdapter.SponserPhotoViewHolder holder, int position) {
		SponserPhoto item = photos.get(position);
		if (item.getType().equals("showImage")) {
			holder.photoContainer.setVisibility(View.VISIBLE);
			holder.addMoreContainer.setVisibility(View.GONE);

			// The full URL decides whether an image is loaded. An empty one clears the image, so a
			// recycled holder does not keep an earlier picture.
			if (item.getImageUrl() != null && !item.getImageFullUrl().isEmpty()) {
			 	AppHelper.loadImageWithPlaceholder(context, holder.photoImage, item.getImageFullUrl(), 0);
		    } else {
				holder.photoImage.setImageDrawable(null);
			}
		} else {
			holder.photoContainer.setVisibility(View.GONE);
			// Without isTournamentAddSponsorImage the add tile is hidden, so the whole item shows nothing.
			if(AppHelper.isTournamentAddSponsorImage(context)){
				holder.addMoreContainer.setVisibility(View.VISIBLE);
			}
			else{
				holder.addMoreContainer.setVisibility(View.GONE);

			}
		}
	}



	@Override
	public SponserPhotoAdapter.SponserPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.show_sponser_photo_list, parent, false);

		return new SponserPhotoAdapter.SponserPhotoViewHolder(itemView);
	}

	/**
	 * ViewHolder class
	 */
	class SponserPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		LinearLayout photoContainer, addMoreContainer;
		ImageView photoImage,closeImage;

		SponserPhotoViewHolder(View view) {
			super(view);
			photoContainer = view.findViewById(R.id.show_sponser_image);
			photoImage = view.findViewById(R.id.sponser_image);
			addMoreContainer = view.findViewById(R.id.add_more_image);

			closeImage = view.findViewById(R.id.circle_close_image);


			prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

			// Read once per holder, so a change to the preference only affects long presses on
			// holders created afterwards.
			boolean isAdmin = prefs.getBoolean("sp_is_admin", false);
			if (isAdmin) {
				photoContainer.setOnLongClickListener(new PhotoLongClickListener(this,SponserPhotoAdapter.this));
			}

			photoContainer.setOnClickListener(new PhotoClickListener(this,SponserPhotoAdapter.this));

			addMoreContainer.setOnClickListener(this);

			closeImage.setOnClickListener(this);





		}
		@Override
		public void onClick(View v) {
			final int position = getAdapterPosition();

			// Ignore clicks from users who are not admins
			boolean isowner = prefs.getBoolean("sp_is_admin", false);

			if (!isowner) {
				return;
			}
			// The two checks are separate ifs, but a clicked view matches at most one of them.
			if (addMoreContainer == v) {

				listener.onAddMoreClick(position);

			}
			if (closeImage == v) {
				// The image id is passed on, and SponserImageCallback pairs it with the row's
				// sponsor id for removal.
				SponserPhoto photo = photos.get(position);
				listener.onPhotoDelete(photo.getImageId());

			}
		}

	}

	/**
	 * Callbacks for actions on the photos of a sponsor.
	 */
	public static interface SponserPhotoListener {
		public void onAddMoreClick(int position);
		public void onPhotoDelete(String userId);
	}

}
