/*
 * Shows the requests the current user has received, in a list with an empty-state message.
 * onCreateView binds the views, clears the shared list, attaches a RequestAdapter over it and
 * calls loadRequests. loadRequests posts the device key to Player/my-requests with a
 * MyRequestApiCallback. parseRequests reads such a response's XSCData into Summary rows and
 * refreshes the list and the empty state. The host activity must implement ProfileListener, which
 * onGoToProfile forwards to.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Summary;
import com.brinerio.gsem.adapters.RequestAdapter;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRequestFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    @BindView(R.id.txtMsg)
    TextView txtMsg;

    @BindView(R.id.playerReceivedRecyclerView)
    RecyclerView playerReceivedRecyclerView;

    @BindView(R.id.frameBack)
    FrameLayout frameBack;

    private ProfileListener listener;

    private RequestAdapter adapter;

    private List<Summary> requests = new ArrayList<>();

    /**
     * The XSCData value is read as JSON text. Both RECEIVED and SENT must be arrays, but only
     * RECEIVED rows are added, each marked "Received". A missing field throws partway through,
     * leaving earlier rows in the list unrefreshed. Every failure is rethrown as a plain Exception
     * carrying only the message.
     */
    void parseRequests(JSONObject serverResponse) throws Exception {

        try {
            JSONObject response = new JSONObject(serverResponse.get("XSCData").toString());

            JSONArray received = response.getJSONArray("RECEIVED");
            response.getJSONArray("SENT");

            if (received.length() > 0) {
                for (int i = 0; i < received.length(); i++) {
                    JSONObject arrayItem = received.getJSONObject(i);

                    Summary s = new Summary();

                    s.setPrimaryId(arrayItem.getInt("REQUEST_ID"));
                    s.setName(arrayItem.getString("REQUEST_NAME"));
                    s.setSubText(arrayItem.getString("REQUEST_SUB_DATA"));
                    s.setSecondaryId(arrayItem.getInt("REQUEST_SUPPORT_ID"));
                    s.setItemType(arrayItem.getString("REQUEST_ITEM_TYPE"));
                    s.setDirection("Received");
                    s.setMessage(arrayItem.getString("MESSAGE"));
                    s.setRequestBy(arrayItem.getString("REQUEST_BY"));
                    s.setDateDiff(arrayItem.getString("DATE_DIFF"));
                    // The notification list id is kept in the remark field as a string.
                    s.setRemark(arrayItem.getString("NOTIFICATION_LIST_ID"));

                    // An empty IMAGE_URL stays "", while a path such as "p/1.png" becomes baseUrl
                    // + "/p/1.png".
                    s.setImageUrl(!arrayItem.getString("IMAGE_URL").isEmpty() ? AppHelper.baseUrl + "/" + arrayItem.getString("IMAGE_URL") : "");

                    requests.add(s);
                }

                adapter.notifyDataSetChanged();
            }
            // The message shows exactly when the list is empty, including after a response with no
            // received rows.
            updateEmptyView();
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public MyRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onGoToProfile a no-op after detach.
        listener = null;
    }

    void loadRequests() {
        String jsonStr = "";

        try {
            JSONObject json = new JSONObject();
            // The fragment must be attached here, since getContext() is dereferenced.
            String deviceKey = AppHelper.getDeviceKey(getContext().getApplicationContext());

            json.put("DEVICE_KEY", deviceKey);

            // If building the JSON fails, the request is still sent with an empty body.
            jsonStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi(
                "Player", "my-requests", jsonStr,
                "UserActivity", getContext(), new MyRequestApiCallback(this));

    }

    void updateEmptyView() {
        txtMsg.setVisibility(requests.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_request, container, false);

        ButterKnife.bind(this, view);



        LinearLayoutManager profileRequestedLayoutManager = new LinearLayoutManager(getContext());

        LinearLayoutManager profileReceivedLayoutManager = new LinearLayoutManager(getContext());

        // The list field outlives the view when the fragment is recreated from the back stack, so
        // without this the rows would be added twice.
        requests.clear();

        adapter = new RequestAdapter(getContext(), requests, null, "Received");

        playerReceivedRecyclerView.setLayoutManager(profileRequestedLayoutManager);

        playerReceivedRecyclerView.setItemAnimator(new DefaultItemAnimator());

        playerReceivedRecyclerView.setAdapter(adapter);

        loadRequests();

        AppHelper.trackScreen(getActivity(), "My Request");


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement ProfileListener throws at once.
        if (context instanceof ProfileListener) {
            listener = (ProfileListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onGoToProfile() {
        if (listener != null) {
            listener.onProfile();
        }
    }

    public interface ProfileListener {
        void onProfile();
    }


}
