/*
 * Binds the fragment's gallery list to grid cells whose behaviour depends on viewMode. Mode 0
 * shows an add tile and per-item close buttons, with click, long-click and delete-confirm
 * listeners; modes 1 and 2 only load images, using a different placeholder. The item list is the
 * same ArrayList that the fragment and its callbacks change, so they call the notify methods here
 * afterwards. selectedPosition and selectedItem track the one highlighted item.
 */
package com.brinerio.gsem.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

class GalleryDetailAdapter extends RecyclerView.Adapter<GalleryDetailAdapter.GalleryItemViewHolder> {
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition=-1;
    OnItemActionListener listener;
    private Context context;
    private int viewMode;
    MediaItem selectedItem;
    ArrayList<MediaItem> items;
    public interface OnItemActionListener {
        void onItemClick(int position, int viewMode);
        void onItemLongClick(View view, int position);
    }

    class GalleryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView image,closeButton;

        GalleryItemViewHolder(View view){
            super(view);
            image=view.findViewById(R.id.imgHolder);
            closeButton = view.findViewById(R.id.imgClose);
            // Visibility is decided here by AppHelper's checks on the context, but
            // onBindViewHolder hides the close button again for every row it binds.
            if (AppHelper.isGalleryDeleteImage(context)){
                closeButton.setVisibility(View.VISIBLE);

            }
            else {
                closeButton.setVisibility(View.GONE);
            }
            if (AppHelper.isGalleryAddImage(context)){
                image.setVisibility(View.VISIBLE);
            }else {
                image.setVisibility(View.GONE);
            }
            image.setOnClickListener( new
                    MediaItemClickListener(this,GalleryDetailAdapter.this));
            // Long-click and delete listeners are attached only in mode 0, so cells in other modes
            // respond only to taps.
            if (viewMode == 0){
                image.setOnLongClickListener( new
                        MediaItemLongClickListener(this,GalleryDetailAdapter.this));
                closeButton.setOnClickListener(new DeleteConfirmClickListener(this,GalleryDetailAdapter.this));
            }


        }
        @Override
        public void onClick(View view) {
            int x=getAdapterPosition();
            if (listener != null) {
                // Acts only for the image view and only while an item is selected; while
                // selectedPosition holds its initial -1, the click does nothing.
                if (view == image && selectedPosition!=-1){
                    selectedItem=items.get(selectedPosition);
                    selectedItem.setSelected(false);
                    notifyItemChanged(selectedPosition);
                    // The old selection is cleared and redrawn first, then the index moves to the
                    // clicked row, which is redrawn after the listener runs.
                    selectedPosition=x;
                    selectedItem=items.get(selectedPosition);
                    selectedItem.setSelected(false);
                    listener.onItemClick(x, viewMode);
                    notifyItemChanged(selectedPosition);


                }


            }
        }

    }

    GalleryDetailAdapter(ArrayList<MediaItem> itemArrayList, Context context,
                         OnItemActionListener listener, int viewMode){
        this.items=itemArrayList;
        this.context=context;
        this.listener=listener;
        this.viewMode = viewMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GalleryItemViewHolder holder, int position) {
        MediaItem item=items.get(position);
        // Reset on every bind because holders are recycled; without this, a close button shown for
        // a selected item would reappear on whatever item reuses that cell.
        holder.closeButton.setVisibility(View.GONE);
        if (viewMode == 0 ) {
            // an item with media id "0" is the add-image tile
            if (item.getMediaId().equals("0")){
                holder.image.setImageResource(R.drawable.ic_add);
                // The padding shrinks the add icon inside its cell; photo tiles set it back to
                // zero, since the same holder may later show a photo.
                holder.image.setPadding(12,36,12,36);
            }
            else {
                holder.image.setPadding(0,0,0,0);
                AppHelper.loadImageWithPlaceholder(context,holder.image,item.getFileName(),R.drawable.bg_black);
                if (item.isSelected()){
                    holder.closeButton.setVisibility(View.VISIBLE);

                }
            }


        } else if (viewMode == 1 || viewMode == 2) {
            // A viewMode other than 0, 1 or 2 leaves the image as the recycled cell last showed
            // it.
            AppHelper.loadImageWithPlaceholder(context,holder.image,item.getFileName(), R.drawable.placeholder_player);

        }



    }

    @Override
    public GalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_detail,parent,false);
        return new GalleryItemViewHolder(itemView);
    }

}
