/*
 * Full-screen image viewer. onCreate reads the image URL, type and title from the intent extras,
 * loads the image into a zoomable view with a placeholder chosen by type, and sets the title text.
 * A connectivity receiver lives from onCreate to onDestroy, while the START_CAMERA local broadcast
 * receiver is registered only between onResume and onPause, so camera broadcasts are handled only
 * while the screen is in the foreground.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewImageActivity extends BaseActivity implements LiveStreamBottomSheet.Listener {
    String imageUrl,imageTitle;
    TextView imageNameView;
    PhotoViewAttacher attacher;
    NetworkChangeReceiver connectivityReceiver=new NetworkChangeReceiver();
    LiveStreamBottomSheet bottomSheet;
    String streamId;
    String matchId;
    private BroadcastReceiver cameraReceiver=new ViewImageStreamReceiver(this);
    /**
     * Calls dismiss() on any previous sheet, then shows a new sheet for this id and url. It is skipped
     * while finishing, and exceptions are logged, not thrown.
     */
    void showLiveStreamSheet(String tId, String url){
        try {
            if (!isFinishing()) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                bottomSheet = LiveStreamBottomSheet.newInstance(url, tId);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_view_image);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        imageNameView = findViewById(R.id.setImageName);
        getSupportActionBar().hide();

        ImageView getImage = findViewById(R.id.showImage);
        FrameLayout GoBack = findViewById(R.id.getBack);
        // PhotoViewAttacher adds pinch-zoom and pan to the ImageView, and the field keeps the
        // attacher referenced for the activity's lifetime.
        attacher = new PhotoViewAttacher(getImage);
        attacher.update();
        String imageUrl="";
        String TITLE="";
        String TYPE ="";
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // A missing IMAGE extra yields null, which is passed to the loader as it is; TYPE and
            // TITLE default to empty strings.
            imageUrl = bundle.getString("IMAGE");
            TYPE =bundle.getString("TYPE","");
            TITLE =bundle.getString("TITLE","");
        }
        // TYPE "team" picks the team placeholder; any other value, including empty, picks the user
        // shape.
        AppHelper.loadImageWithPlaceholder(this, getImage, imageUrl, TYPE.equals("team")? R.drawable.no_team_image_icon_blue:R.drawable.user_shape);
        // An empty or absent title falls back to the fixed label.
        if(TITLE.equals("")){
            imageNameView.setText("View Image");
        }else{
            imageNameView.setText(TITLE);
        }
        // onBackPressed only defers to the default handling, so this tap behaves like the back
        // key.
        GoBack.setOnClickListener(view -> onBackPressed());
        AppHelper.trackScreen(getApplication(), "View Image");
    }
    @Override
    protected void onDestroy() {
        if(connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so each foreground period
        // registers the receiver once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));
    }
}
