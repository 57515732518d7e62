/*
 * Shows albums as cards with up to four preview thumbnails, and in mode 0 also lets the user
 * select, rename and delete albums. Renaming (double tap on the name) and deleting (close button)
 * send JSON requests through AppHelper.callApi. Their callbacks report success back to the
 * AlbumActionListener, which owns the actual list change. An album whose folder id is 0 is drawn
 * as the add card rather than a folder card. The long-click and add-card handlers share
 * selectedPosition: each clears and redraws the row it names before storing a new position.
 */
package com.brinerio.gsem.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    /**
     * Passed to AppHelper.callApi with every request as its tag.
     */
    private String tag = "gallery-adapter";
    /**
     * Shared with the listener classes; every position they pass to the server callbacks or the
     * host is an index into this list.
     */
    ArrayList<AlbumModel> folders;
    /**
     * Overwritten on each bind with the bound album's URL list, so it only reflects the most
     * recently bound row.
     */
    private ArrayList<String> imageUrls;
    /**
     * 0 turns on the add card, the selection close button, long-press selection and double-tap
     * rename; any other value gives a read-only list.
     */
    private int mode;
    Context context;
    /**
     * May be null; the holder's onClick and both server callbacks check for this before calling
     * it.
     */
    AlbumActionListener listener;
    /**
     * Starts at 0 because it has no initializer. The selection handlers unselect and redraw the
     * row it names before replacing it.
     */
    public int selectedPosition;


    /**
     * Sends the device key, folder id and new name to the update-albumn-name action. The local
     * model is not renamed here: RenameAlbumCallback passes the name to listener.onFolderRename
     * only on success. A JSONException is just printed, and the request still goes out with
     * whatever keys were already put.
     */
    private void renameFolder(String name, int position) {

        AlbumModel model = folders.get(position);

        JSONObject data = new JSONObject();

        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            data.put("FOLDER_ID", model.getFolderId());
            data.put("FOLDER_NAME", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Settings", "update-albumn-name", data.toString(), tag, context, new RenameAlbumCallback(this, position, name));
    }

    /**
     * Opens a dialog pre-filled with the album's current name. Its positive button renames using
     * the trimmed text. Example: pre-filled "Trips", the user edits it to " Trips 2 ", and "Trips
     * 2" is sent for the album at the position captured when the dialog opened.
     */
    final void showRenameDialog(int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_gallery, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(view);

        final EditText edtAlbum = view.findViewById(R.id.edtName);

        AlbumModel model = this.folders.get(position);
        edtAlbum.setText(model.getFolderName());

        builder.setCancelable(false)
                .setPositiveButton("ADD", (dialog, id) -> {
                    // A whitespace-only entry passes ButtonEnablingWatcher, because its length is
                    // above 0, but it is dropped here, so the dialog just closes.
                    if (!edtAlbum.getText().toString().trim().isEmpty()) {
                        renameFolder(edtAlbum.getText().toString().trim(), position);
                    }
                })
                .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());

        AlertDialog addAlbumDialog = builder.create();
        addAlbumDialog.show();

        // Fetched after show(), since AlertDialog creates its buttons when shown. The button
        // starts disabled even though the field is pre-filled, and only an edit enables it.
        Button ok = addAlbumDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setEnabled(false);

        edtAlbum.addTextChangedListener(new ButtonEnablingWatcher(this, ok));
    }

    /**
     * Asks the server to delete the album by device key and folder id. The row leaves the list
     * only when DeleteAlbumCallback reports success, via listener.remove with this same position.
     */
    final void deleteFolder(int position) {
        AlbumModel model = folders.get(position);

        JSONObject data = new JSONObject();

        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            data.put("FOLDER_ID", model.getFolderId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Settings", "delete-gallery-albumn", data.toString(), tag, context, new DeleteAlbumCallback(this, position));
    }

    /**
     * Host callbacks: a card tap with the adapter's mode, a rename and a removal after the server
     * confirms, and an add-card tap.
     */
    public interface AlbumActionListener {
        void onFolderClick(int pos, int mode);

        void onFolderRename(int pos, String name);

        void onAddClick(int pos);

        void remove(int offset);
    }

    /**
     * Keeps the caller's list by reference, so changes the host makes to it are what getItemCount
     * and onBindViewHolder see.
     */
    public AlbumAdapter(int mode, ArrayList<AlbumModel> folders, Context context, AlbumActionListener listener) {

        this.folders = folders;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder viewHolder, int position) {

        AlbumModel album = folders.get(position);

        // In modes other than 0, the add card of a placeholder keeps whatever visibility the
        // holder had, either from isGalleryAddAlbum at creation or from an earlier bind.
        if (album.getFolderId() == 0) {
            // mode 0 enables adding, renaming and deleting albums
            if (this.mode == 0) {
                viewHolder.addCard.setVisibility(View.VISIBLE);
            }

            viewHolder.folderCard.setVisibility(View.GONE);

        } else {
            viewHolder.addCard.setVisibility(View.GONE);
            viewHolder.folderCard.setVisibility(View.VISIBLE);
        }

        viewHolder.nameView.setText(album.getFolderName());

        // Holders are recycled, so all thumbnails, the message and row 2 are cleared first.
        // Without this, an album with fewer images would still show pictures from the previously
        // bound album.
        viewHolder.image1.setImageResource(0);
        viewHolder.image2.setImageResource(0);
        viewHolder.image3.setImageResource(0);
        viewHolder.image4.setImageResource(0);

        viewHolder.messageView.setVisibility(View.GONE);

        viewHolder.image1.setVisibility(View.GONE);
        viewHolder.image2.setVisibility(View.GONE);
        viewHolder.image3.setVisibility(View.GONE);
        viewHolder.image4.setVisibility(View.GONE);

        viewHolder.row2Layout.setVisibility(View.GONE);


        // URLs fill the slots in the order image1, image3, image2, image4. Example: 2 URLs show
        // image1 and image3 and make row 2 visible, while image2 and image4 stay gone.
        imageUrls = album.getImageUrls();
        int imageCount = imageUrls.size();

        if (imageCount > 0) {
            AppHelper.loadImageWithPlaceholder(context, viewHolder.image1, imageUrls.get(0), R.drawable.bg_black);
            viewHolder.image1.setVisibility(View.VISIBLE);

            if (imageCount > 1) {
                AppHelper.loadImageWithPlaceholder(context, viewHolder.image3, imageUrls.get(1), R.drawable.bg_black);
                viewHolder.image3.setVisibility(View.VISIBLE);
                viewHolder.row2Layout.setVisibility(View.VISIBLE);

            }

            if (imageCount > 2) {
                AppHelper.loadImageWithPlaceholder(context, viewHolder.image2, imageUrls.get(2), R.drawable.bg_black);
                viewHolder.image2.setVisibility(View.VISIBLE);
            }

            if (imageCount > 3) {
                AppHelper.loadImageWithPlaceholder(context, viewHolder.image4, imageUrls.get(3), R.drawable.bg_black);
                viewHolder.image4.setVisibility(View.VISIBLE);
            }
        } else {
            // row1Layout is only ever made visible here, never hidden, so for albums with images
            // it keeps whatever visibility the layout or an earlier bind gave it.
            viewHolder.row1Layout.setVisibility(View.VISIBLE);
        }

        // The close button follows the model's selected flag. The touch listener captures this
        // bind's position, which is what a later double tap will rename.
        if (this.mode == 0) {

            if (album.isSelected()) {
                viewHolder.closeButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.closeButton.setVisibility(View.GONE);
            }

            viewHolder.nameView.setOnTouchListener(new AlbumTouchListener(this, position));
        }
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new AlbumViewHolder(row);
    }

    /**
     * Also acts as the click listener for both the folder card and the add card.
     */
    class AlbumViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        TextView messageView;
        CardView addCard;
        CardView folderCard;
        TextView nameView;
        LinearLayout row1Layout;
        LinearLayout row2Layout;
        LinearLayout renameLayout;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView closeButton;

        AlbumViewHolder(View itemView) {
            super(itemView);

            this.messageView = itemView.findViewById(R.id.txtMsg);
            this.nameView = itemView.findViewById(R.id.txtGalleryName);
            this.row2Layout = itemView.findViewById(R.id.layout2);
            this.row1Layout = itemView.findViewById(R.id.layout1);
            this.addCard = itemView.findViewById(R.id.layoutAdd);
            this.folderCard = itemView.findViewById(R.id.layoutCard);
            this.renameLayout = itemView.findViewById(R.id.change_album_name);
            this.image1 = itemView.findViewById(R.id.imgGallery1);
            this.image2 = itemView.findViewById(R.id.imgGallery2);
            this.image3 = itemView.findViewById(R.id.imgGallery3);
            this.image4 = itemView.findViewById(R.id.imgGallery4);
            this.closeButton = itemView.findViewById(R.id.close);

            if (AppHelper.isGalleryAddAlbum(context)) {
                addCard.setVisibility(View.VISIBLE);
            } else {
                addCard.setVisibility(View.GONE);
            }

            if (AppHelper.isGalleryEditAlbum(context)) {
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
            }

            if (AppHelper.isGalleryDeleteAlbum(context)) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }

            // Long-press selection and the delete dialog are wired only in mode 0, so other modes
            // ignore both gestures.
            if (mode == 0) {
                folderCard.setOnLongClickListener(new AlbumLongClickListener(this, AlbumAdapter.this));
                closeButton.setOnClickListener(new AlbumDeleteClickListener(this, AlbumAdapter.this));
            }

            folderCard.setOnClickListener(this);
            addCard.setOnClickListener(this);

            // Overrides the isGalleryDeleteAlbum result above. The button shows only when bind finds a
            // selected row in mode 0.
            closeButton.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Per RecyclerView, this can be -1 when the holder is no longer bound; it is passed on
            // unchanged.
            int p = getAdapterPosition();

            if (listener != null) {
                if (view == folderCard) {
                    listener.onFolderClick(p, mode);
                } else if (view == addCard) {

                    // Clears the previous selection and records the add card's position without
                    // setting its selected flag, so notifying it only redraws it.
                    if (selectedPosition != -1) {
                        folders.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }

                    selectedPosition = p;
                    notifyItemChanged(selectedPosition);

                    listener.onAddClick(p);
                }
            }
        }

    }
}
