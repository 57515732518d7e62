/*
 * Shows the app's about-us details in a borderless dialog. newInstance packs two string arguments,
 * and onCreate reads them back. onCreateDialog inflates the layout, binds three views with Butter
 * Knife, looks up the rest by id and builds the AlertDialog. It then starts a network request for
 * app details, and a separate handler holding this fragment receives the response. When the
 * fragment detaches, pending requests tagged with the screen name are cancelled.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsGsem extends DialogFragment {
    /**
     * Dialog that loads and shows the about-us details.
     * *
     */
    Context context;

    /**
     * This and the other view fields that Butter Knife does not bind are set by findViewById in
     * onCreateDialog, so they are null until the dialog is first created.
     */
    TextView addressView;

    CircleImageView profileImageView;

    RelativeLayout adminLayout;

    TextView followerCountView;

    TextView followingView;

    LinearLayout mobField;

    LinearLayout webField;

    LinearLayout emailField;

    TextView emailIdView;

    TextView webView;

    TextView mobNoView;

    TextView profileAddressView;

    TextView aboutView;

    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    /**
     * Passed to sendRequest here and to the request queue in onDetach(). Both uses must keep the same
     * value.
     */
    private String screenName = "aboutus";
    private String firstParam;
    private String secondParam;

    public AboutUsGsem() {
    }

    /**
     * The arguments are stored under the keys "param1" and "param2", which onCreate reads back. Null
     * values are stored as given.
     */
    public static AboutUsGsem newInstance(String param1, String param2) {
        AboutUsGsem fragment = new AboutUsGsem();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the app details; the response goes to AboutUsResponseHandler.
     */
    private void fetchAppDetails() {
        JSONObject jsonObject;
        String requestParams = "";
        // If building the JSON fails, the error is only printed and the request is still sent with
        // an empty body string.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(this.getContext()));
            requestParams = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "get-app-details";
        String className = "Tournament";
        AppHelper.callApi(className, url, requestParams,
                screenName, this.getContext(), new AboutUsResponseHandler(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Volley's cancelAll(tag) cancels queued requests whose tag equals screenName, so their
        // responses are not delivered after detach.
        RequestManager.getInstance(this.getContext()).getRequestQueue().cancelAll(screenName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment is made with the public constructor instead of
        // newInstance, and both params then stay null.
        if (this.getArguments() != null) {
            this.firstParam = this.getArguments().getString("param1");
            this.secondParam = this.getArguments().getString("param2");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getActivity())
                .inflate(R.layout.fragment_about_us_gsem, null);
        // Binding must follow inflation, because it fills mobField, webField and emailField from
        // this view tree.
        ButterKnife.bind(this, view);

        context = this.getContext();

        dialogBuilder = new AlertDialog.Builder(this.context);

        dialogBuilder.setView(view);

        profileAddressView = view.findViewById(R.id.profileAddress);

        adminLayout = view.findViewById(R.id.aboutAdmin);
        profileImageView = view.findViewById(R.id.profileImage);

        addressView = view.findViewById(R.id.address);
        followerCountView = view.findViewById(R.id.followerCount);
        followingView = view.findViewById(R.id.txtFollowing);
        aboutView = view.findViewById(R.id.about);
        mobNoView = view.findViewById(R.id.mobNo);
        webView = view.findViewById(R.id.web);
        emailIdView = view.findViewById(R.id.email_id);

        dialog = dialogBuilder.create();

        // The title is removed and the background cleared on the created dialog before it is
        // shown, so no default title or background appears around the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The request starts only after every view field is assigned, so the response handler can
        // fill them; each call of onCreateDialog sends a fresh request.
        fetchAppDetails();

        return dialog;
    }
}
