/*
 * Lets the scorer mark where a ball went on a wagon wheel image, and hands the resulting direction
 * to the host activity. The arguments supply the player name, the shot code (runs as a string),
 * the batting style and a numeric match id. onCreateView uses them to pick the ground image and
 * fill the labels. It installs this fragment as the image's touch listener and requests scorecard
 * settings through AppHelper.callApi. Each touch event runs onTouch, then updateShotEndpoint, then
 * drawShot. drawShot draws a line on a fresh bitmap and recomputes the xDirection and yDirection
 * strings. callAddScoreApi forwards those strings only once both are non-empty.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment on which the direction of a shot is marked on the wagon wheel.
 * Activities that contain this fragment must implement the
 * {@link WagonWheelFragment.OnWagonWheelInteractionListener} interface
 * to handle interaction events.
 * Use the {@link WagonWheelFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WagonWheelFragment extends Fragment implements View.OnTouchListener,AddWagonWheelSettingsDialogFragment.WagonSettingsHost {
    /**
     * The four keys are, in order: player name, shot code, batting style (all strings) and the
     * match id (an int).
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    FrameLayout backImage;

    CircleImageView wagonImage;
    TextView batsmanName;
    TextView txtRuns;
    TextView points;

    TextView cancel;
    TextView done;

    private String playerName;
    private String shotCode;
    private String batsmanStyle;
    private int matchId;

    private OnWagonWheelInteractionListener listener;

    /**
     * Replaced by a new half-size bitmap on every drawShot, so only the latest line is ever shown.
     */
    Bitmap wagonBitmap;
    /**
     * centerX and centerY are set on each touch to a quarter of the image size, which is the
     * centre of the half-size bitmap.
     */
    float centerX;
    float centerY;
    float touchX;
    float touchY;
    String settingsTag = "wagon_Settings";
    /**
     * Angle in degrees from atan2, in the range -180 to 180. 0 points right, and positive angles
     * turn downward because screen y grows downward.
     */
    double shotAngle;
    /**
     * Empty until the first touch, and callAddScoreApi refuses to proceed while either direction
     * string is empty.
     */
    String xDirection="";
    String yDirection="";
    /**
     * Starts red. drawShot overwrites it only for the codes 0, 1, 2, 3, 4 and 6, so any other code
     * keeps the previous colour.
     */
    String shotColor="#FF0000";
    Boolean isBoundary=false;
    Boolean isWicket=false;
    Boolean isExtra=false;

    boolean isSettingsOpened=false;

    public WagonWheelFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @param param4 Parameter 4.
     * @return A new instance of fragment WagonWheelFragment.
     */
    public static WagonWheelFragment newInstance(String param1, String param2, String param3, int param4) {
        WagonWheelFragment fragment = new WagonWheelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putInt(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_wagon_wheel, container, false);
        ButterKnife.bind(this, view);
        // Needs a non-null batsmanStyle. "RHB" in any letter case picks off_on_ground, and every
        // other style picks on_off_ground.
        if (batsmanStyle.equalsIgnoreCase("RHB")){
            wagonImage.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.off_on_ground));
        }else {
            wagonImage.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.on_off_ground));
        }
        // Shows, for example, "Name(RHB)".
        batsmanName.setText(String.format("%s(%s)", playerName, batsmanStyle));
        txtRuns.setText(shotCode);
        wagonImage.setOnTouchListener(this);
        loadScorecardSettings();
        return view;
    }

    /**
     * Sends DEVICE_KEY and MATCH_ID. A JSON failure leaves an empty request string and the call is
     * still made.
     */
    private void loadScorecardSettings() {
        JSONObject jsonObject;
        String requestParam="";
        try
        {
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID",matchId);
            requestParam=jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchScore", "get-scorecard-settings"
                , requestParam, settingsTag, getContext()
                , new WagonWheelResponseListener(this));
    }

    void drawShot(float x,float y){
        // The bitmap is half the image's width and height, so all drawing coordinates are
        // half-scale. For example, a 400×400 image gives a 200×200 bitmap centred at (100,100).
        wagonBitmap=Bitmap.createBitmap(Math.round(wagonImage.getWidth()/2),Math.round(wagonImage.getHeight()/2), Bitmap.Config.ARGB_8888);
        wagonImage.setImageBitmap(wagonBitmap);
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        int indexValue=-1;
        // The shot code is mapped first to an index and then to a colour. Any code outside 0, 1,
        // 2, 3, 4 and 6 leaves indexValue at -1, and neither switch changes anything.
        switch (shotCode){
            case "1":
                indexValue=0;
                break;
            case "2":
                indexValue=1;
                break;
            case "3":
                indexValue=2;
                break;
            case "4":
                indexValue=3;
                break;
            case "6":
                indexValue=4;
                break;
            case "0":
                indexValue=5;
                break;
        }
        switch (indexValue){
            case 0:
                shotColor="#FFFFFF";
                break;
            case 1:
                shotColor="#F9FF00";
                break;
            case 2:
                shotColor="#00FF00";
                break;
            case 3:
                shotColor="#1362D3";
                break;
            case 4:
                shotColor="#FF0000";
                break;
            case 5:
                shotColor="#000000";
                break;
        }

        paint.setColor(Color.parseColor(shotColor));
        paint.setStrokeWidth(2);
        // The line starts a little above the centre, by 3% of the image width in integer math. A
        // width of 400 gives 1200/100 = 12 px.
        new Canvas(wagonBitmap).drawLine(centerX,centerY-((wagonImage.getWidth()*3)/100),x,y,paint);
        // Integer division. A width of 400 gives 100/AppHelper.retryInterval. If width/4 is
        // smaller than retryInterval, multiplier is 0, and the float divisions below give Infinity
        // or NaN instead of throwing.
        int multiplier = ((wagonImage.getWidth()/4))/ AppHelper.retryInterval;
        // Both branches are identical: the x offset from centre divided by multiplier, positive to
        // the right. With centreX 100, x 150 and multiplier 10, the result is "5.0".
        xDirection =  x > centerX  ?  "" + (x-centerX)/multiplier : "" + (x-centerX)/multiplier;
        // The sign is flipped so that up is positive. With centreY 100 and multiplier 10, y 130
        // gives "-3.0" and y 70 gives "3.0".
        yDirection = y > centerY ?  "-" + (y-centerY)/multiplier : "" + (centerY-y)/multiplier;
        // An endpoint beyond the bitmap edge (half the image width) is clamped to plus or minus
        // centerX/multiplier. A negative x gives the negative value. The y block below does the
        // same with inverted signs.
        if (x > (wagonImage.getWidth()/2)) {
            xDirection = "" + (centerX/multiplier);
        }
        else if (x<0) {
            xDirection = "-" + (centerX/multiplier);
        }
        if (y > (wagonImage.getHeight()/2)) {
            yDirection = "-" + (centerY/multiplier);
        }
        else if (y<0) {
            yDirection = "" + (centerY/multiplier);
        }
        // Both direction strings are logged at error level on every redraw.
        Log.e("X= ", xDirection);
        Log.e("Y= ", yDirection);

    }

    /**
     * isSettingsOpened tells the host whether the settings dialog was opened from this screen.
     */
    void backToScoreCard(){
        listener.onBackToScoreCard(isSettingsOpened);
    }

    void wagonWheelMenu(View view){

        // The popup holds a single item, and the click handler matches that item by its title
        // text.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenu().add("Wagon Wheel Settings");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> {
            if(item.getTitle().toString().equals("Wagon Wheel Settings")){
                // The settings dialog is opened as non-cancelable for this match, and the flag is
                // raised so that later listener calls report it.
                DialogFragment playerSelectDialogFragment= AddWagonWheelSettingsDialogFragment.newInstance(matchId);
                playerSelectDialogFragment.show(getFragmentManager(), "Score Settings");
                playerSelectDialogFragment.setCancelable(false);

                isSettingsOpened=true;
            }

            return true;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnWagonWheelInteractionListener) {
            listener = (OnWagonWheelInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    void callAddScoreApi(){
        // Both strings are set by the first drawShot. Before any touch they are empty and the user
        // gets a toast instead.
        if (xDirection!=null && !xDirection.isEmpty() && yDirection!=null && !yDirection.isEmpty()){
            listener.onAddScore(xDirection,yDirection,isSettingsOpened);
        }else {
            Toast.makeText(getActivity(),"Please mark the direction of the ball",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playerName = getArguments().getString(ARG_PARAM1);
            shotCode = getArguments().getString(ARG_PARAM2);
            batsmanStyle = getArguments().getString(ARG_PARAM3);
            matchId = getArguments().getInt(ARG_PARAM4);
        }
    }
  @Override
   public boolean onTouch(View v, MotionEvent event) {
        // The centre is recomputed on every event so it follows the image's current size.
        centerX=wagonImage.getWidth()/4;
        centerY=wagonImage.getHeight()/4;
      // Masking removes the pointer index. Down, move and up all redraw the line. Returning true
      // for every event keeps the move and up events coming.
      switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                updateShotEndpoint(event.getX(),event.getY());
                break;
        }
        return true;
    }
    void updateShotEndpoint(float x,float y) {
        // Touch coordinates are halved to match the half-size bitmap.
        touchX = x/2;
        touchY = y/2;
        shotAngle = Math.toDegrees(Math.atan2(touchY - centerY, touchX - centerX));
        // Integer percentages of the image width. A width of 400 gives inset 8 and lineLength 16.
        int inset=(wagonImage.getWidth()*2)/100;
        int lineLength=(wagonImage.getWidth()*4)/100;
        // newX and newY lie on a circle of radius width/4 − lineLength at the touch angle. A width
        // of 400 gives radius 84.
        float newX = (float) ((wagonImage.getWidth()/4-lineLength) * Math.cos(shotAngle * Math.PI / 180f)) + centerX;
        float newY = (float) ((wagonImage.getWidth()/4-lineLength) * Math.sin(shotAngle * Math.PI / 180f)) + centerY;
        float endX;
        float endY;

            // A six ends on an ellipse with radii of a quarter of the width and height, which is
            // the bitmap edge. A four ends on a circle of radius width/4 − inset, which is 92 px
            // for a width of 400.
            if (shotCode.equals("6")) {
                endX = (float) ((wagonImage.getWidth() / 4) * Math.cos(shotAngle * Math.PI / 180f)) + centerX;
                endY = (float) ((wagonImage.getHeight() / 4) * Math.sin(shotAngle * Math.PI / 180f)) + centerY;
            }
            else if (shotCode.equals("4")) {
                endX = (float) ((wagonImage.getWidth()/4-inset) * Math.cos(shotAngle * Math.PI / 180f)) + centerX;
                endY = (float) ((wagonImage.getWidth()/4-inset) * Math.sin(shotAngle * Math.PI / 180f)) + centerY;
            }
            else {
                // Integer.parseInt throws for a non-numeric code. Codes below 4 are pulled back
                // onto the 84 px circle (for width 400) when the touch reaches it: a touch at view
                // (380,200) becomes (190,100), which is moved to (184,100). A touch at (300,200)
                // keeps (150,100).
                if (Integer.parseInt(shotCode)<4) {
                    //if the touch point is outside the hit area mark it on the extremities
                    if (Math.sqrt((touchX - centerX) * (touchX - centerX) + (touchY - centerY) * (touchY - centerY)) >= wagonImage.getWidth()/4-lineLength) {
                        touchX = newX;
                        touchY = newY;
                    }
                }
                endX = touchX;
                endY = touchY;
            }

        drawShot(endX,endY);
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnWagonWheelInteractionListener {
        /**
         * xCo and yCo are the direction strings built by drawShot, and the flag reports whether
         * the settings dialog was opened.
         */
        void onAddScore(String xCo, String yCo,boolean isSettingsOpened);
        void onBackToScoreCard(boolean isSettingsOpened);
    }


}
