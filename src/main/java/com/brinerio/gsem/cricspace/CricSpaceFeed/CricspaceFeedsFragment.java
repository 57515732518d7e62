/*
 * Runs the CricSpace feed screen: a scrolling list of posts with header rows for a post composer,
 * a live-score menu or tournament strip, and live match scorecards, plus a configurable bottom
 * menu and a "more" sheet. onCreateView decides which menu items and loaders apply from AppHelper
 * flags, builds the shared items list, and hands it to MainAdapter, which must exist before
 * loadPosts runs because every load notifies it. Posts arrive page by page through API callbacks
 * that land in handlePostsResponse. The nextPage field drives pagination, and a placeholder row
 * marks a load in flight. Match rows are updated from live Firebase snapshots and from
 * location-based live-match requests. Media picked from the camera or gallery goes back to the
 * host activity through CricspaceFeedListener, which the host must implement.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.leocardz.link.preview.library.TextCrawler;

import com.allattentionhere.autoplayvideos.AAH_CustomRecyclerView;
import com.brinerio.dya.R;
import com.brinerio.gsem.AccountNotificationActivity;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.cricspace.EndlessScrollListener;
import com.brinerio.gsem.cricspace.LiveStream;
import com.brinerio.gsem.cricspace.MoreMenuAdapter;
import com.brinerio.gsem.cricspace.MoreSheetItem;
import com.brinerio.gsem.cricspace.YoutubeLiveActivity;
import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.dashboard.SearchActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchScorecard;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also receives location fixes directly, since it registers itself with
 * LocationManager for both network and GPS providers.
 */
public class CricspaceFeedsFragment extends Fragment implements LocationListener {
    LinearLayout home;
    @BindView(R.id.lottieBackGround)
    FrameLayout lottieBackGround;
    LinearLayout live;
    LinearLayout team;
    LinearLayout profile;
    LinearLayout more;
    LinearLayout matches;
    LinearLayout player;

    TextView teamText;
    TextView playerText;
    TextView profileText;
    TextView liveText;
    TextView homeText;
    TextView searchText;
    TextView moreText;
    TextView matchText;
    LinearLayout gallery;

    LinearLayout liveVideos;
    LinearLayout tournament;


    FrameLayout filter;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    TextView tournamentText;
    public MoreMenuAdapter moreMenuAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.downMenuBtn)
    FrameLayout downMenuBtn;
    /**
     * Decoded image from the last camera or gallery result; it is held only until the listener
     * callbacks in onActivityResult run, then cleared.
     */
    public Bitmap selectedBitmap;
    /**
     * Absolute path of the temp file made by createImageFile; the camera branch of
     * onActivityResult reads the captured photo back from here.
     */
    String photoPath;
    AlertDialog alertDialog;
    /**
     * Despite its name, onActivityResult stores the MIME type returned by AppHelper.getMimeType
     * here, not the path itself.
     */
    public String videoPath = "";
    public File videoFile = null;
    @BindView(R.id.searchDet)
    LinearLayout searchDet;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    /**
     * Set to "Image" or "Video" by the gallery type dialog, and read by onActivityResult to
     * classify picked URIs that contain "photos" rather than "image" or "video".
     */
    String mediaType = "";

    @BindView(R.id.bottomMenu)
    CardView bottomMenu;
    @BindView(R.id.searchFilter)
    LinearLayout searchFilter;
    @BindView(R.id.notificationCount)
    TextView notificationCount;
    /**
     * Holds match overLimit values as strings; filterMatchList and handleMatchUpdate compare them
     * by building "" + getOverLimit(). An empty list means no filter for filterMatchList.
     */
    ArrayList<String> selectedMatchIds = new ArrayList<>();
    /**
     * Passed as the screen argument to listener.onPostMedia and onScreenAction so the host can
     * tell which screen raised the action.
     */
    String screenName = AppHelper.CRICSPACE_POST_LIST_TAG;
    Context context;
    List<MoreSheetItem> moreSheetItems = new ArrayList<>();
    @BindView(R.id.admin_profile)
    LinearLayout adminProfile;
    @BindView(R.id.swipeRefreshPostList)
    SwipeRefreshLayout swipeRefreshPostList;
    @BindView(R.id.recyclerView)
    AAH_CustomRecyclerView recyclerView;
    String userId;
    EndlessScrollListener scrollListener;
    LinearLayoutManager layoutManager;
    /**
     * True from the start of loadPosts until handlePostsResponse finishes, including when that
     * method catches an exception.
     */
    boolean isLoading = false;
    boolean isAdmin = false;
    /**
     * Page cursor: -1 means start over and rebuild the header rows, 0 is stored when the server
     * sends an empty NEXT_PAGE, and a positive value is sent as CURRENT_PAGE on the next load.
     */
    int nextPage = -1;
    /**
     * Rows shown by the adapter, of mixed types: an optional EmptyMarker, a MenuModel or
     * TournamentModel, a MatchScorecard, Post objects, the loading EmptyFeedHolder, and possibly
     * AdView instances, which the lifecycle methods pause, resume and destroy.
     */
    ArrayList<Object> items = new ArrayList<>();
    ArrayList<MatchScorecard> matchList = new ArrayList<>();
    ArrayList<LiveStream> liveStreams = new ArrayList<>();
    ArrayList<MenuModel> menuModels = new ArrayList<>();
    ArrayList<TournamentModel> tournamentModels = new ArrayList<>();

    @BindView(R.id.menuRecycler)
    RecyclerView menuRecycler;
    @BindView(R.id.moreSheet)
    LinearLayout moreSheet;
    MainAdapter adapter;

    /**
     * Tag given to AppHelper.callApi for every request here except the feed load, which uses
     * "feeds".
     */
    private String requestTag = "cricspace";
    /**
     * Points at the "internal_scores" node; loadMatchData attaches a child listener to it so each
     * match change reaches handleMatchUpdate.
     */
    private DatabaseReference matchDataRequest;

    private SharedPreferences prefs;
    CricspaceFeedListener listener;
    private LocationManager locationManager;

    String playerNote = "";
    /**
     * Author of the post last opened or liked from the feed.
     */
    String postUserId = "";
    /**
     * 1 once "Others" has been chosen in the report dialog.
     */
    int otherReasonFlag = 0;
    AlertDialog reportDialog;


    /**
     * Request codes kept apart so onActivityResult can tell a gallery pick, a photo capture and a
     * video capture from one another.
     */
    private int videoRequestCode = 1003,
            cameraRequestCode = 1002,
            pickRequestCode = 1001;

    int selectedIndex = 0;

    final Handler handler = new Handler();

    /**
     * Zero in either coordinate counts as "unknown": loadLiveMatches sends nothing and
     * onLocationChanged does not trigger the first load.
     */
    double latitude = 0, longitude = 0;

    /**
     * Becomes 1 after the first usable fix triggers loadLiveMatches, so later fixes only update
     * the stored coordinates.
     */
    private int locationLoaded = 0;

    private String param1;
    private String param2;

    public CricspaceFeedsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // param1 and param2 come from the arguments Bundle only when the fragment was created with
        // one.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * A single shared instance is appended as the "loading" row; handlePostsResponse finds and
     * removes it by identity with indexOf.
     */
    EmptyFeedHolder emptyFeedHolder = new EmptyFeedHolder();

    boolean hasLoadedOnce = false;

    @Override
    public void onAttach(Context context) {
        // The location manager is fetched here so onDestroyView can remove updates even if
        // requestLocationUpdates never registered any.
        super.onAttach(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The host activity must implement CricspaceFeedListener; otherwise attaching fails at
        // once instead of at the first callback.
        if (!(context instanceof CricspaceFeedListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        listener = (CricspaceFeedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cricspace_feeds, container, false);
        ButterKnife.bind(this, view);

        // Saved coordinates from an earlier fix seed latitude and longitude, and fixed fallback
        // values are used when none were saved, so live matches can load before the first fix
        // arrives.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        String sLat = prefs.getString("sp_mylat", "13.0936061");
        String sLong = prefs.getString("sp_mylong", "80.136574");

        context = getContext();

        if (sLat != null) latitude = Double.parseDouble(sLat);
        if (sLong != null) longitude = Double.parseDouble(sLong);

        // Each AppHelper flag below shows or hides one menu element; the flags are read once per
        // view creation, so a change takes effect on the next onCreateView.
        if (AppHelper.isOtherNotification(context)) {
            downMenuBtn.setVisibility(View.VISIBLE);
        } else {
            downMenuBtn.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuHome(context)) {
            home.setVisibility(View.VISIBLE);
        } else {
            home.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuGallery(context)) {
            gallery.setVisibility(View.VISIBLE);
        } else {
            gallery.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuVideo(context)) {
            liveVideos.setVisibility(View.VISIBLE);
        } else {
            liveVideos.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuCreateTournament(context)) {
            tournament.setVisibility(View.VISIBLE);
        } else {
            tournament.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuOrganiserProfile(context)) {
            adminProfile.setVisibility(View.VISIBLE);
        } else {
            adminProfile.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuSearch(context)) {
            searchDet.setVisibility(View.VISIBLE);
        } else {
            searchDet.setVisibility(View.GONE);
        }

        if (AppHelper.isBottomMenuVisible(context)) {
            bottomMenu.setVisibility(View.VISIBLE);
        } else {
            bottomMenu.setVisibility(View.GONE);
        }



        // Either asks for the fine-location permission or starts listening for fixes at once; see
        // requestLocationUpdates.
        requestLocationUpdates();

        menuRecycler = view.findViewById(R.id.menuRecycler);
        menuRecycler.setHasFixedSize(true);
        // The "more" sheet lays its items out three per row.
        GridLayoutManager mLaout = new GridLayoutManager(getActivity(), 3);
        menuRecycler.setLayoutManager(mLaout);
        moreMenuAdapter = new MoreMenuAdapter(getContext(), moreSheetItems, new MoreSheetClickListener(this));
        menuRecycler.setAdapter(moreMenuAdapter);



        // Touching the feed hides the menu labels and the more sheet; returning false leaves the
        // touch to the list so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                hideMenuLabels();
                return false;
            }
        });

        loadLiveMatches();

        // Clicks on the root or main view close the more sheet.
        view.setOnClickListener((v -> moreSheet.setVisibility(View.GONE)));

        mainView.setOnClickListener((v -> moreSheet.setVisibility(View.GONE)));

        // isAdmin and userId come from preferences here, while buildItems reads the admin flag
        // again from prefs each time it rebuilds.
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        userId = prefs.getString("USER_ID", "");

        matchDataRequest = FirebaseDatabase.getInstance().getReference().child("internal_scores");


        // Only one of the two header loaders runs, and it matches the row type buildItems puts
        // into items: TournamentModel for the tournament page, MenuModel otherwise.
        if (AppHelper.isOtherTournamentPage(context)) {
            loadClientTournaments();

        } else {
            loadLiveMenu();

        }

        lottieBackGround.setVisibility(View.GONE);


        PostActionsListener postActionsListener = new PostActionsListener(this);

        // The adapter variant follows isOtherTournamentPage, matching the loader chosen above and the
        // row type buildItems adds.
        if (AppHelper.isOtherTournamentPage(context)) {

            adapter = new MainAdapter(getContext(), items, tournamentModels, postActionsListener, 1);
        }else {
            adapter = new MainAdapter(getContext(), items, menuModels, postActionsListener);

        }


        loadRecentTournament();

        // The autoplay list plays at most one video, only once the whole item is visible, and does
        // not download videos.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setActivity(getActivity());
        recyclerView.setPlayOnlyFirstVideo(true);
        recyclerView.setCheckForMp4(false);
        recyclerView.setDownloadPath(Environment.getExternalStorageDirectory() + "/MyVideo"); // download folder
        recyclerView.setDownloadVideos(false);
        recyclerView.setVisiblePercent(100f); // percentage of View that needs to be visible to start playing
        // The two opposite one-pixel scrolls cancel out, so the list stays where it is but still
        // emits scroll events.
        recyclerView.smoothScrollBy(0, 1);
        recyclerView.smoothScrollBy(0, -1);

        recyclerView.setAdapter(adapter);

        // With nextPage at -1 this first call rebuilds the header rows before requesting page one.
        loadPosts();

        scrollListener = new FeedScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        // Setting nextPage back to -1 makes loadPosts clear items and rebuild the headers;
        // resetting the scroll listener restarts its paging state for the new list.
        swipeRefreshPostList.setOnRefreshListener(() -> {
            nextPage = -1;

            loadPosts();
            scrollListener.reset();
        });

        // These receivers stay registered until onDestroyView unregisters them, so each
        // onCreateView must be matched by one onDestroyView.
        registerReceivers();
        AppHelper.trackScreen(getActivity(), "CricSpace Feeds");

        return view;
    }

    private void showMediaPicker() {
        // Shows a three-way dialog: Camera and Video launch capture apps directly, while Gallery
        // opens a second dialog to choose Image or Video before picking.
        final String[] items = new String[]{"Camera", "Video", "Gallery"};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Action");
        builder.setItems(items, (dialog, item) -> {
            Intent intent;
            File photoFile = null;
            int requestCode;
            if (items[item].equals("Camera")) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // No camera app means nothing happens and no dialog or error is shown.
                if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                    return;
                }

                try {
                    photoFile = createImageFile();
                } catch (IOException ignored) {

                }

                // If the temp file cannot be created, the capture is dropped silently because the
                // IOException is ignored above.
                if (photoFile == null) {
                    return;
                }

                String photoId = getContext().getPackageName();
                // The authority is the package name plus ".provider", so the manifest's
                // FileProvider must be declared under that exact authority or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(getContext(), photoId + ".provider", photoFile);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                requestCode = cameraRequestCode;

            } else if (items[item].equals("Video")) {
                 // No output URI is set for video, so the capture app returns the video's content
                 // URI in the result Intent's data.
                 intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                 requestCode = videoRequestCode;
            } else {
                // Gallery option
                final String[] itemTypes = new String[]{"Image", "Video"};
                android.support.v7.app.AlertDialog.Builder typeBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                typeBuilder.setTitle("Choose Type");
                // type builder for image and video
                typeBuilder.setItems(itemTypes, (dialog2, item2) -> {
                    Intent pickIntent;
                    if (itemTypes[item2].equals("Image")) {
                        // mediaType is recorded before the picker starts because onActivityResult
                        // relies on it for URIs that contain "photos".
                        mediaType = "Image";
                        pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    } else {
                        mediaType = "Video";
                        pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);                    }
                    pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    startActivityForResult(pickIntent, pickRequestCode);
                });

                typeBuilder.show();
                // Returns early because the gallery flow starts its own activity from the inner
                // dialog.
                return;
            }

            startActivityForResult(intent, requestCode);
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick or capture leaves the fields
        // unchanged and calls no listener.
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedFile;
            try {
                if(requestCode == pickRequestCode) {
                    selectedFile = data.getData();
                    // Picked URIs are classified by their text: "image", or "photos" with
                    // mediaType "Image", counts as a picture, and "video", or "photos" with
                    // mediaType "Video", counts as a video.
                    if ((selectedFile != null && (selectedFile.toString().contains("image"))) ||
                            (selectedFile.toString().contains("photos") && mediaType.equals("Image"))) {
                        try {
                            this.selectedBitmap = MediaStore.Images.Media.getBitmap(
                                    getActivity().getContentResolver(), selectedFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Pictures from the gallery are resized so their longer side is 1280
                        // pixels; see scaleBitmap.
                        if (selectedBitmap != null) this.selectedBitmap = scaleBitmap(selectedBitmap, 1280);

                    } else if ((selectedFile.toString().contains("video")) ||
                            (selectedFile.toString().contains("photos") && mediaType.equals("Video"))){
                        // Reads the DATA column to get a filesystem path, which both File and the
                        // thumbnail call need; if the query returns no cursor, no video fields are
                        // set.
                        String[] filePath = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContext().getContentResolver().query(selectedFile, filePath,
                                null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePath[0]);
                            String videoFilePath = cursor.getString(columnIndex);
                            this.videoPath = AppHelper.getMimeType(videoFilePath);

                            try {
                                String filePat = selectedFile.getPath();
                                this.videoFile = new File(videoFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            this.videoThumbnail = getVideoThumbnail(videoFilePath, 500);
                            cursor.close();
                        }
                    }

                } else if(requestCode == cameraRequestCode) {
                    try {
                        // Reads back the file written by the camera at photoPath; this bitmap is
                        // not scaled, and it also serves as the thumbnail.
                        File imgFile = new File(photoPath);
                        this.selectedBitmap = MediaStore.Images.Media.getBitmap(
                                getActivity().getContentResolver(), Uri.fromFile(imgFile));
                        if (this.selectedBitmap != null) {
                            this.videoThumbnail = this.selectedBitmap;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                else if(requestCode == videoRequestCode) {

                    // Same path lookup as the gallery video branch, applied to the URI the capture
                    // app returned.
                    selectedFile = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContext().getContentResolver().query(selectedFile, filePath,
                            null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePath[0]);
                        String videoFilePath = cursor.getString(columnIndex);
                        this.videoPath = AppHelper.getMimeType(videoFilePath);
                        try {
                            String filePat = selectedFile.getPath();
                            this.videoFile = new File(videoFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.videoThumbnail = getVideoThumbnail(videoFilePath,500);
                        cursor.close();
                    }
                }
                // Both listener calls receive the same selection, and the fields are then cleared
                // so a later result cannot resend stale media.
                listener.onMediaSelected(selectedBitmap,videoFile,videoPath,videoThumbnail);
                listener.onPostMedia(screenName,"post_image",selectedBitmap,videoFile);
                this.videoFile =null;
                this.videoPath = null;
                this.selectedBitmap =null;
                this.videoThumbnail = null;

            } catch(Exception e) {
                e.printStackTrace();

            }
        }
    }



    public void onFloatButtonClick(View v) {
        hideMenuLabels();
        listener.onFloatClick();
    }

    /**
     * Opens SecondaryActivity with a fixed page_type value that selects its screen.
     */
    public void gallery() {
        Intent custom = new Intent(getContext(), SecondaryActivity.class);
        custom.putExtra("page_type",166);
        startActivity(custom);
    }

    public void onPlayerButtonClick(View v) {
        hideMenuLabels();

        listener.onPlayerClick();
    }

    /**
     * Both storage and camera permission are needed before the picker opens; without them the
     * request is made and onRequestPermissionsResult opens the picker once both are granted.
     */
    public void onImageClick() {
            if (!hasMediaPermissions()) {
                requestMediaPermissions();
            } else {
                showMediaPicker();
            }
    }

    private void requestMediaPermissions() {
        // Uses the fragment's requestPermissions so the result returns to this fragment's
        // onRequestPermissionsResult under code 1235.
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, 1235);
    }

    private boolean hasMediaPermissions() {
        int readExtPerm = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camPerm = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return readExtPerm == PackageManager.PERMISSION_GRANTED
                && camPerm == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1234 is the location request and 1235 the media request.
        switch (requestCode) {
            case 1234: {
                // Registers the same two providers as requestLocationUpdates: network on every
                // change, and GPS at most every 5 seconds or 5 metres.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("gps","Location permission granted");
                    try {
                        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER, 0L, 0.0f, CricspaceFeedsFragment.this);
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 5000, 5, CricspaceFeedsFragment.this);


                    } catch (SecurityException e) {
                        Log.d("gps","Location permission did not work!");
                    }

                }
            }
            // falls through to the media permission check
            case 1235: {
                // If request is cancelled, the result arrays are empty.

                if (grantResults.length > 0) {
                    // A location result has one entry, so camera is false when control falls
                    // through from 1234 and the picker does not open; a media result needs both
                    // entries granted.
                    boolean read = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean camera =
                            grantResults.length > 1 && (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (read && camera) {
                        // The picker opens automatically only on Marshmallow and later, where
                        // runtime permission results are delivered.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showMediaPicker();
                        }

                    }
                }
            } break;
        }
    }

    @Override
    public void onDestroyView() {
        // Ad views in the list must be destroyed with the view. After that, receivers and location
        // updates are released so nothing calls back into a destroyed view.
        for(Object object : items) {
            if(object instanceof com.google.android.gms.ads.AdView) {
                ((com.google.android.gms.ads.AdView) object).destroy();
            }
        }

        unregisterReceivers();
        locationManager.removeUpdates(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so later callbacks can detect the detached state; openSideDrawer and openProfile
        // check for null before using it.
        listener = null;

    }

    @Override
    public void onPause() {
        for(Object object : items) {
            if(object instanceof com.google.android.gms.ads.AdView) {
                ((com.google.android.gms.ads.AdView) object).pause();
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Every resume collapses the labels and the more sheet and asks the server for a fresh
        // notification count.
        hideMenuLabels();

        for(Object object : items) {
            if(object instanceof com.google.android.gms.ads.AdView) {
                ((com.google.android.gms.ads.AdView) object).resume();
            }
        }

        super.onResume();

        fetchNotificationCount();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Videos stop when the fragment stops, because the autoplay list would otherwise keep
        // playing in the background.
        recyclerView.stopVideos();
    }

    /**
     * Keeps only matches whose overLimit is in selectedMatchIds; with nothing selected it keeps
     * every match. The loop runs backwards so remove(i) never shifts an unvisited element.
     * Example: overLimits [5, 7, 9] with {"7"} selected removes 9 at i=2, keeps 7, removes 5 at
     * i=0, leaving [7].
     */
    void filterMatchList() {
        if (selectedMatchIds.size() != 0) {
            for (int i = matchList.size() - 1; i >= 0; i--) {
                if (!selectedMatchIds.contains("" + matchList.get(i).getOverLimit())) {
                    matchList.remove(i);
                }
            }
        }
    }

    /**
     * Filters matchList in place first. If nothing remains it returns a new one-element list
     * holding a placeholder with canShowScorecard "no" and the current playerNote, so the row can
     * show a message while matchList itself stays empty.
     */
    public ArrayList<MatchScorecard> getMatches() {

        filterMatchList();

        if (matchList.size() == 0) {
            ArrayList<MatchScorecard> newMatchList = new ArrayList<>();
            MatchScorecard noMatch = new MatchScorecard();
            noMatch.setPlayerNote(playerNote);
            noMatch.setCanShowScorecard("no");
            newMatchList.add(noMatch);
            return newMatchList;
        }
        return matchList;
    }

    public ArrayList<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    /**
     * Only hides these elements; nothing in this class shows them again.
     */
    public void hideMenuLabels() {
        moreSheet.setVisibility(View.GONE);
        homeText.setVisibility(View.GONE);
        liveText.setVisibility(View.GONE);
        teamText.setVisibility(View.GONE);
        playerText.setVisibility(View.GONE);
        profileText.setVisibility(View.GONE);
        searchText.setVisibility(View.GONE);
        tournamentText.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);
        matchText.setVisibility(View.GONE);
    }

    /**
     * A nextPage of -1 clears items and rebuilds the header rows with a full refresh. Every call
     * then appends the loading placeholder before the request, and handlePostsResponse removes it.
     */
    public void loadPosts() {
        isLoading = true;

        if (nextPage == -1) {
            buildItems();
            adapter.notifyDataSetChanged();
        }

        items.add(emptyFeedHolder);
        adapter.notifyItemInserted(items.size() - 1);

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            // CURRENT_PAGE is sent only for a positive nextPage, so both -1 and 0 produce a
            // request without it.
            if (nextPage > 0) {
                params.put("CURRENT_PAGE", nextPage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "get-all-posts", params.toString(), "feeds", getContext(), new FeedLoadCallback(this));
    }

    /**
     * Callbacks the host activity provides; onAttach enforces that the host implements them, and
     * this class calls them to hand off media, screen actions, menu clicks and profile
     * transitions.
     */
    public interface CricspaceFeedListener {
        void onTextAction(String action, int resource);
        void onPostAction(int resource, int action, int postId, String url);
        void onPostDetailAction(int action, String data, int resource, int resourceId, int postId, String url, int postIndex);
        void onMediaSelected(Bitmap selectedBitmap,File videoFile,String videoPath,Bitmap videoThumbnail);
        void onPostMedia(String screen, String action, Bitmap selectedBitmap, File videoFile);

        void onPostClick(Post post);
        void onScreenAction(String screen, String action, JSONObject data);
        void onSelectionAction(int menuAction, String groupType, int index, String optionType, int position);
        void onFloatClick();
        void onPlayerClick();
        void onClose();
        void onProfileClick(Fragment fragment, View imageView, View highlightView);
    }

    /**
     * Asks for the live-score menu; ItemsPageCallback receives the result.
     */
    void loadLiveMenu() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("LiveScore", "get-live-score-menu", params.toString(), requestTag, getContext(), new ItemsPageCallback(this));
    }

    /**
     * Used in place of loadLiveMenu when the tournament-page flag is set.
     */
    void loadClientTournaments() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "client-recent-tournaments", params.toString(), requestTag, getContext(), new SecondaryItemsCallback(this));
    }

    /**
     * Runs on every onCreateView no matter which header loader was chosen.
     */
    private void loadRecentTournament() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
        } catch (Exception e) {
        }
        AppHelper.callApi("Tournament", "get-recent-tournament", params.toString(), requestTag, getContext(), new TournamentInfoCallback(this));

    }

    /**
     * Rebuilds only the header rows and leaves posts to be appended later. Example: an admin with
     * admin posting enabled and live scores on gets [EmptyMarker, MenuModel, MatchScorecard],
     * which puts the scorecard at index 2; without the marker it sits at index 1.
     */
    private void buildItems() {
        items.clear();

        if (prefs.getBoolean("sp_is_admin", false)) {
            if (AppHelper.isCricspaceAddAdminPost(getContext())) {
                items.add(new EmptyMarker());
            }
        } else {
            if (AppHelper.isCricspaceAddUserPost(getContext())) {
                items.add(new EmptyMarker());
            }
        }


        if (AppHelper.isCricspaceLiveScores(getContext())) {
            if (AppHelper.isOtherTournamentPage(getContext())) {
                items.add(new TournamentModel());
            } else {
                items.add(new MenuModel());
            }
            items.add(new MatchScorecard());
        }
    }

    /**
     * Each call attaches one more child listener to "internal_scores", and every attached listener
     * forwards to handleMatchUpdate.
     */
    final void loadMatchData() {
        matchDataRequest.addChildEventListener(new FeedRefreshListener(this));
    }

    /**
     * Drops snapshots without an "id" child and matches whose players-per-team is not 1, 2 or 3.
     * Matches are keyed by overLimit. A known match is replaced in matchList only when it is in
     * the selection, but the adapter is always updated. An unknown match is appended and its row
     * refreshed only if selected, so with an empty selection new matches never get added here.
     */
    public void handleMatchUpdate(com.google.firebase.database.DataSnapshot match) {
        try {
            if (!match.hasChild("id")) {
                return;
            }

            MatchScorecard data = new MatchDataParser(match).getMatch();

            if (data.getPlayersPerTeam() != 1 && data.getPlayersPerTeam() != 2 && data.getPlayersPerTeam() != 3) {
                return;
            }

            boolean matchFound = false;
            for (int i = 0; i < matchList.size(); i++) {
                if (data.getOverLimit() == matchList.get(i).getOverLimit()) {
                    if (selectedMatchIds.size() > 0 && selectedMatchIds.contains("" + data.getOverLimit())) {
                        matchList.set(i, data);
                    }
                    adapter.updateMatch(data);
                    matchFound = true;
                    break;
                }
            }

            if (!matchFound && selectedMatchIds.contains("" + data.getOverLimit())) {
                matchList.add(data);
                refreshMatchRow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextCrawler builds the preview asynchronously; the row position goes to the callback so the
     * result can be matched to its row.
     */
    final void fetchLinkPreview(String link, int position) {
        TextCrawler linkPreviewTask = new TextCrawler();
        linkPreviewTask.makePreview(new FeedMediaCallback(this, position), link);
    }

    void updateLinkPreview(String imageUrl, String description, String url, String title, String siteName, int position) {

        // An out-of-range position means items changed under the request, so the feed restarts
        // from its first page instead of writing into another row.
        if (items.isEmpty() || (position >= items.size() || position< 0)) {
            nextPage = -1;
            loadPosts();
            return;
        }

        try {
            // A non-Post row at this position throws ClassCastException, which the catch below
            // only logs.
            Post post = (Post)items.get(position);
            post.setLinkPreviewImage(imageUrl);
            post.setLinkPreviewDescription(description);
            post.setLinkPreviewUrl(url);
            post.setLinkPreviewTitle(title);
            post.setLinkPreviewSite(siteName);
            items.set(position, post);
            // A preview without an image shows nothing, and a rebind would fetch it again, endlessly.
            if (!imageUrl.isEmpty()) adapter.notifyItemChanged(position, post);
        } catch (Exception e) {
            Log.e("preview ","msg"+e);
        }
    }

    /**
     * Scans the first three rows because the scorecard row sits at index 1 or 2, depending on
     * whether the composer marker is present.
     */
    void refreshMatchRow() {
        for (int i = 0; i < 3; i++) {
            if (items.get(i) instanceof MatchScorecard) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The menu or tournament row sits at index 0 or 1, so two slots cover both header layouts.
     */
    void refreshMenuRow() {
        for (int i = 0; i < 2; i++) {
            if (items.get(i) instanceof MenuModel || items.get(i) instanceof TournamentModel) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the activity as context because it also runs from onResume; NotificationCountCallback
     * receives the count.
     */
    final void fetchNotificationCount() {

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Notification", "notification-count", params.toString(), requestTag, getActivity(), new NotificationCountCallback(this));
    }

    /**
     * Without fine-location permission, the permission is requested under code 1234 and no
     * listener is registered yet. With it, network fixes arrive on every change and GPS fixes at
     * most every 5 seconds or 5 metres.
     */
    private void requestLocationUpdates() {
        if(android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1234);
        }
        else {
            try {
                locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0L, 0.0f, CricspaceFeedsFragment.this);
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 5000, 5, CricspaceFeedsFragment.this);


            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each fix overwrites the coordinates and saves them to preferences, which onCreateView reads
     * as its starting point next time. Only the first fix with both coordinates non-zero triggers
     * loadLiveMatches.
     */
    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        latitude = lat;
        longitude = lng;

        if (latitude != 0 && longitude != 0 && locationLoaded == 0) {
            loadLiveMatches();
            locationLoaded = 1;
        }
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sp_mylat", latitude + "");
            editor.putString("sp_mylong", longitude + "");
            editor.apply();
        } catch (Exception e) {
            Log.e(requestTag, "err" + e);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Sends the current coordinates so the server can return nearby live matches; when either
     * value is 0, no request is made.
     */
    void loadLiveMatches() {
        if (latitude != 0 && longitude != 0) {
            JSONObject params = new JSONObject();
            try {
                params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                params.put("LATITUDE", latitude);
                params.put("LONGITUDE", longitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppHelper.callApi("Match", "get-live-matches", params.toString(), requestTag, getContext(), new MatchesResponseHandler(this));
        }
    }

    /**
     * Reads the author id from the post at position, so position must index a Post in items.
     * reportStatus is sent as POST_ID and catId as REPORT_STATUS, and ADDL_INFO is added only for
     * a non-empty catName. DeletePostCallback gets the position to act on that row afterwards.
     */
    public void reportPost(
            int reportStatus,
            String catId,
            String catName,
            int position) {

        Post post = (Post) items.get(position);

        JSONObject params = new JSONObject();
        try {
            params.put("REPORT_STATUS", catId);
            params.put("POST_ID", reportStatus);
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("POST_USER_ID", post.getUserId());
            if (!catName.isEmpty()) {
                params.put("ADDL_INFO", catName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("CricSpace", "report-post", params.toString(), requestTag, getContext(), new DeletePostCallback(this, position));
    }
    
    public void onProfileButtonClick(View view) {
        Intent custom = new Intent(getActivity(), SecondaryActivity.class);
        custom.putExtra("page_type",122);
        startActivity(custom);
    }
    
    /**
     * Toggles the more sheet with a 250 ms vertical slide. Hiding starts the slide toward the
     * sheet's height and then sets GONE, while showing makes the sheet visible first so it has a
     * height to slide in from.
     */
    public void openMore() {
        if (moreSheet.getVisibility() == View.VISIBLE) {
            TranslateAnimation transAnim = new TranslateAnimation(0,0, 0, moreSheet.getHeight());
            transAnim.setDuration(250);
            transAnim.setFillAfter(true);
            moreSheet.startAnimation(transAnim);
            moreSheet.setVisibility(View.GONE);
        } else {
            moreSheet.setVisibility(View.VISIBLE);
            TranslateAnimation transAnim = new TranslateAnimation(0,0, moreSheet.getHeight(), 0);
            transAnim.setDuration(250);
            transAnim.setFillAfter(true);
            moreSheet.startAnimation(transAnim);

        }
    }

    public void liveVideos() {
        Intent custom = new Intent(getActivity(), YoutubeLiveActivity.class);
        startActivity(custom);
    }

    /**
     * Passes the current coordinates so the opened screen can search from the same location.
     */
    public void liveMatches() {
        hideMenuLabels();
        Intent addMatch = new Intent(getContext(), SecondaryActivity.class);
        addMatch.putExtra("page_type", 128);
        addMatch.putExtra("latitude", latitude);
        addMatch.putExtra("longitude", longitude);
        startActivity(addMatch);
    }
    
    public void createMatch() {
        hideMenuLabels();
        Intent addMatch = new Intent(getActivity(), SecondaryActivity.class);
        addMatch.putExtra("page_type", 129);
        startActivity(addMatch);
    }
    
    public void adminProfile() {
        Intent custom = new Intent(getActivity(), SecondaryActivity.class);
        custom.putExtra("page_type",157);
        startActivity(custom);
    }

    public void goToSearch() {
        hideMenuLabels();
        Intent search = new Intent(getContext(), SearchActivity.class);
        search.putExtra("isFilter",false);
        // Launches through the stored context with fade animations; isFilter false opens plain
        // search, while searchFilter passes true.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context,
                R.anim.fade_in, R.anim.fade_out);
        context.startActivity(search, options.toBundle());
    }

    public void openTournament(){
        hideMenuLabels();
        Intent myIntent;
        if(isAdmin)
        {
            myIntent = new Intent(context, SecondaryActivity.class);
        }
        else
        {
            myIntent = new Intent(context, SecondaryActivity.class);
        }
        myIntent.putExtra("page_type",156);
        context.startActivity(myIntent);
    }

    public void goToSearchDetails() {
        hideMenuLabels();
        Intent search = new Intent(getContext(), SearchActivity.class);
        search.putExtra("isFilter",false);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context,
                R.anim.fade_in, R.anim.fade_out);
        context.startActivity(search, options.toBundle());
    }

    public void searchFilter() {
        hideMenuLabels();
        Intent filter = new Intent(getContext(), SearchActivity.class);
        filter.putExtra("isFilter",true);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context,
                R.anim.fade_in, R.anim.fade_out);
        context.startActivity(filter, options.toBundle());
    }

    public void openSideDrawer() {
        hideMenuLabels();

        if (listener != null) {
            listener.onScreenAction(screenName, "open_drawer", new JSONObject());
        }
    }

    public void openNotifications() {
        Intent custom = new Intent(getActivity(), AccountNotificationActivity.class);
        startActivity(custom);
    }

    /**
     * Builds the JSON by hand: the device key is inserted as a string, and POST_ID is sent as a
     * quoted string. resourceId goes to EditCommentCallback along with the response.
     */
    public void fetchPostDetails(int postId, int resourceId){
        String params = "{\"DEVICE_KEY\":\""+ AppHelper.getDeviceKey(getActivity()) +"\"";
        params += ",\"POST_ID\":" + "\""+ postId + "\"";
        params += "}";

        AppHelper.callApi("CricSpace","get-post-details",params,requestTag,getActivity(),new EditCommentCallback(this, resourceId));
    }

    /**
     * Delegates to ThumbnailUtils.createVideoThumbnail with filePath and dim as given; the
     * platform returns null when it cannot read a frame from the file.
     */
    public Bitmap getVideoThumbnail(String filePath,int dim) {
        return  ThumbnailUtils.createVideoThumbnail(filePath, dim);
    }

    void scrollToBottom() {
        recyclerView.scrollToPosition(0);
    }

    public void refresh() {
        // Smooth-scrolls back to the first row.
        recyclerView.smoothScrollToPosition(0);
    }

    void openProfile(ImageView profilePicture, ImageView adminPic) {
        if (listener != null) {
            // Tags the picture with "profileImage" before handing it to the host, so a
            // shared-element transition can find the view under that name.
            profilePicture.setTransitionName("profileImage");

            listener.onProfileClick(this,profilePicture,adminPic);
        }
    }

    /**
     * Names the file "JPEG_" plus a second-resolution timestamp; createTempFile adds its own
     * unique digits, so two captures in the same second still get distinct files. The path is
     * stored in photoPath for the camera result.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        return image ;
    }

    /**
     * Removes the loading placeholder, then appends each post whose reported flag is the string
     * "false". Any http image URL is collected into imageUrls even from reported posts. Only the
     * newly appended range is announced to the adapter.
     */
    public void handlePostsResponse(JSONObject response) {
        try {
            String nextPageStr;
            JSONArray posts = response.getJSONArray("POST");
            Post post;

            // indexOf finds the shared placeholder by identity, and a result of -1 means it is
            // already gone.
            int emptyViewPosition = items.indexOf(emptyFeedHolder);
            if (emptyViewPosition >= 0) {
                items.remove(emptyViewPosition);
                adapter.notifyItemRemoved(emptyViewPosition);
            }

            int pos = items.size();
            for (int i = 0; i < posts.length(); i++) {
                post = new Post(posts.getJSONObject(i));
                if (post.getReported().equals("false")) {
                    if (post.getPostType().equals("POST")) {
                        items.add(post);
                    } else {
                        items.add(post);
                    }
                }
                if (post.getImageUrl() != null) {
                    if (post.getImageUrl().contains("http")) {
                        imageUrls.add(post.getImageUrl());
                    }
                }
            }
            int itemCount = items.size() - pos;

            if (swipeRefreshPostList.isRefreshing()) {
                swipeRefreshPostList.setRefreshing(false);
            }

            nextPageStr = response.getString("NEXT_PAGE");

            // An empty NEXT_PAGE stores 0; otherwise the number is parsed, so "3" makes the next
            // loadPosts send CURRENT_PAGE 3.
            if (!nextPageStr.equals("")) nextPage = Integer.parseInt(nextPageStr);
            else
                nextPage = 0;

            // imageUrls accumulates across pages, so the whole list collected so far is passed for
            // pre-download each time.
            recyclerView.preDownload(imageUrls);
            adapter.notifyItemRangeInserted(pos,itemCount);
            isLoading = false;
        } catch (Exception e) {
            Log.e("feed", "excep " + e);
        }
        // Cleared again outside the try so a parse error cannot leave the feed stuck in the
        // loading state.
        isLoading = false;
        hideMenuLabels();
    }

    /**
     * Local broadcasts let other screens add, edit or delete posts, update profile images, request
     * a feed reload or a notification count. Each action string must match the sender's exactly.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addPostReceiver,
                new IntentFilter("addnewpost"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(editCommentReceiver,
                new IntentFilter("editcomment"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deletePostReceiver,
                new IntentFilter("deletpost"));
        //receiver for edited profile Image
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileImageReceiver,
                new IntentFilter("updateEditedProfileImage"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(fetchFeedsReceiver,
                new IntentFilter("fetchFeeds"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notifyCountReceiver,
                new IntentFilter("Get notify count"));
    }

    /**
     * Unregisters exactly the six receivers registered above, using the same LocalBroadcastManager
     * instance.
     */
    private void unregisterReceivers() {

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addPostReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(editCommentReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deletePostReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileImageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(fetchFeedsReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notifyCountReceiver);
    }


    /**
     * Registered under the "Get notify count" action.
     */
    private BroadcastReceiver notifyCountReceiver = new FeedRefreshReceiver(this);

    /**
     * Each receiver below wraps this fragment and is registered in registerReceivers under its own
     * action string: addnewpost, editcomment, updateEditedProfileImage, fetchFeeds and deletpost
     * respectively.
     */
    private final BroadcastReceiver addPostReceiver = new FeedPostUpdateReceiver(this);
    private final BroadcastReceiver editCommentReceiver = new EditCommentReceiver(this);
    private final BroadcastReceiver profileImageReceiver = new FeedItemReceiver(this);
    private final BroadcastReceiver fetchFeedsReceiver = new RefreshReceiver(this);

    private final BroadcastReceiver deletePostReceiver = new PostActionReceiver(this);

    /**
     * Set from a video frame or, for camera photos, from the captured bitmap; cleared after the
     * listener callbacks in onActivityResult.
     */
    public Bitmap videoThumbnail = null;

    List<String> imageUrls = new ArrayList<>();

    Runnable autoScrollRunnable = new AutoScrollRunnable(this);

    /**
     * Scales so the longer side equals maxDimension and the aspect ratio is kept; smaller images
     * are enlarged too, since no size check is made. Example: 4000x3000 has ratio 1.333 and
     * becomes 1280x960, 3000x4000 has ratio 0.75 and becomes 960x1280, and a square takes the else
     * branch and becomes 1280x1280.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxDimension) {
        int originalWidth = bm.getWidth();
        int originalHeight = bm.getHeight();
        int newWidth;
        int newHeight;
        float aspectRatio = (float) originalWidth / originalHeight;
        if (aspectRatio > 1) {
            newWidth = maxDimension;
            newHeight = (int) (maxDimension / aspectRatio);
        } else {
            newHeight = maxDimension;
            newWidth = (int) (maxDimension * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Casts the row at position, so callers must pass the index of a Post or a ClassCastException
     * is thrown.
     */
    Post getPost(int position) {
        return (Post) items.get(position);
    }


}
