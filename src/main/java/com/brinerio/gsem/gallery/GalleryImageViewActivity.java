/*
 * Shows the images of one gallery folder in a swipeable pager and, where allowed, lets the user
 * retitle or delete the current image. onCreate reads the folder id, flag and position from the
 * launching intent. It hides the edit and menu controls when the flag is "1" or "2" or when
 * AppHelper denies them, starts the image fetch, and attaches listener classes that call back into
 * this activity. Those listeners and the server callbacks use the images list and view fields
 * directly and pick the image by the pager's current item.
 */
package com.brinerio.gsem.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryImageViewActivity extends AppCompatActivity {
    FrameLayout imageGoBack;
    ImageView titleEditor;
    ImageView imgMenuBar;
    TextView imageCount;
    EditText imgTitleTextEditor;
    ViewPager viewPager;
    /**
     * flag comes from the FLAG extra and must be non-null, because onCreate and
     * ImagePageChangeListener call equals on it.
     */
    String galleryId, flag;
    int position;
    /**
     * Holds the title as it was when editing began; onBackPressed puts it back if the editor is
     * closed without confirming.
     */
    String editedTitle;
    private String requestTag = "galleryImageViewActivity";
    ImagePagerAdapter imagePagerAdapter;
    ArrayList<GalleryImage> images = new ArrayList<>();

    /**
     * Builds a new adapter over the same images list and returns to the page that was showing.
     * Setting a new adapter resets the pager's current item, so the position is saved first.
     */
    final void refreshPager() {
        int position = viewPager.getCurrentItem();
        imagePagerAdapter = new ImagePagerAdapter(this, images, new PagerNoopListener(this));
        viewPager.setAdapter(imagePagerAdapter);
        viewPager.setCurrentItem(position);
    }

    /**
     * Only the remove item acts. Returning false leaves the menu click unconsumed.
     */
    void showImageMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.image_edit, popup.getMenu());
        popup.getMenu().findItem(R.id.image_menu_remove);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.image_menu_remove) {
                // The size check protects the images.get call in deleteImage, which reads the
                // current item.
                if (images.size() > 0) {
                    deleteImage(galleryId);
                } else {
                    Toast.makeText(getApplicationContext(), "No Images to Delete", Toast.LENGTH_SHORT).show();
                }

            }
            return false;
        });
        popup.show();
    }

    /**
     * Sends the current image's id together with the folder id. The callback receives the position
     * captured now, so it refers to the page shown when the delete started, even if the user
     * swipes before the reply arrives.
     */
    private void deleteImage(String galleryId) {
        int imgPosition = viewPager.getCurrentItem();
        String imageId = images.get(imgPosition).getImageId();

        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            json.put("IMAGE_ID", imageId);
            json.put("FOLDER_ID", galleryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Settings", "delete-gallery-image", json.toString(), requestTag, getApplicationContext(), new ImageViewDeleteCallback(this, imgPosition));
    }

    /**
     * Updates the title locally and redraws before the server call, so the new title shows at
     * once. The request carries the title as ADDL_INFO, and its reply goes to NoOpCallback.
     */
    void updateImageTitle(String newTitle) {
        int position = viewPager.getCurrentItem();
        GalleryImage image = images.get(position);
        String imageId = image.getImageId();
        image.setTitle(newTitle);

        imagePagerAdapter.notifyDataSetChanged();
        JSONObject json = new JSONObject();
        try {
            json.put("IMAGE_ID", image.getImageId());
            json.put("ADDL_INFO", newTitle);
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Settings", "update-image-info", json.toString(), requestTag, getApplicationContext(), new NoOpCallback(this));
    }

    /**
     * Uses the same action name as the album fetch in GalleryFragment but adds FOLDER_ID, so only
     * this folder's images are requested; ImageListCallback handles the reply.
     */
    private void loadImages(String galleryId) {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            json.put("FOLDER_ID", galleryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Settings", "get-gallery-images", json.toString(), requestTag, getApplicationContext(), new ImageListCallback(this));
    }

    /**
     * While the title editor is open, back closes it and restores editedTitle on the current image
     * instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (imgTitleTextEditor.getVisibility() == View.VISIBLE) {
            imgTitleTextEditor.setVisibility(View.GONE);
            titleEditor.setVisibility(View.VISIBLE);
            int pager = viewPager.getCurrentItem();
            images.get(pager).setTitle(editedTitle);
            refreshPager();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_image_view);
        ButterKnife.bind(this);

        if (AppHelper.isGalleryEditImageTitle(getApplicationContext())) {
            titleEditor.setVisibility(View.VISIBLE);
        } else {
            titleEditor.setVisibility(View.GONE);
        }
        if (AppHelper.isGalleryDeleteImage(getApplicationContext())) {
            imgMenuBar.setVisibility(View.VISIBLE);
        } else {
            imgMenuBar.setVisibility(View.GONE);

        }
        Intent intent = getIntent();
        if (intent != null) {
            galleryId = intent.getStringExtra("GALLERY_ID");
            flag = intent.getStringExtra("FLAG");
            position = intent.getIntExtra("POSITION", 0);
        }
        // Flags "1" and "2" are view-only: every editing control is hidden, whatever the AppHelper
        // checks above decided.
        if (flag.equals("1") || flag.equals("2")) {
            titleEditor.setVisibility(View.GONE);
            imgMenuBar.setVisibility(View.GONE);
            imgTitleTextEditor.setVisibility(View.GONE);
        }
        loadImages(galleryId);
        // viewPager is not one of the bound views, so it is found by id here.
        viewPager = findViewById(R.id.viewPager);
        imgMenuBar.setOnClickListener(new ImageMenuClickListener(this));
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        imgTitleTextEditor.setOnEditorActionListener(new TitleEditorActionListener(this));
        titleEditor.setOnClickListener(new TitleEditClickListener(this));
        imageGoBack.setOnClickListener(new ActivityCloseListener(this));
    }
}
