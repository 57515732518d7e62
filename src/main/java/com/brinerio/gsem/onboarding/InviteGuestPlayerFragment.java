/*
 * Collects a guest player's name and mobile number, either typed in or picked from the device
 * contacts, and sends them to the Team API. Numbers are reduced to digits before use.
 * getGuestPlayerName calls check-player-exists and openInvitePlayers adds the player, each handing
 * the response to a result listener built around this fragment. teamId comes from the arguments,
 * chooses the add endpoint and is returned to the parent when the dialog closes. Picking a contact
 * needs READ_CONTACTS, and the pick resumes on its own once that permission is granted.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteGuestPlayerFragment extends Fragment {
    /**
     * An empty string means no team, and then addPlayer calls add-client-player instead of the
     * guest endpoint.
     */
    String teamId = "";
    GuestInviteListener listener;
    TextView btnNext;
    TextView addGuestPlayer;
    TextView BtnAddFromContacts;
    EditText guestPlayerName;
    EditText guestPlayerPhoneNo;
    /**
     * Matched in onRequestPermissionsResult to resume the contact pick.
     */
    private int readContactsRequestCode = 234;
    /**
     * The same tag is used for both API calls made here.
     */
    private String requestTag = "invite GuestPlayer";

    /**
     * Without the permission, this starts the system request and returns false; the answer arrives
     * later in onRequestPermissionsResult.
     */
    private boolean hasContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, readContactsRequestCode);
            return false;
        } else {
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * param1 is stored under team_id, which onCreate reads back with an empty-string default.
     */
    public static InviteGuestPlayerFragment newInstance(String param1, String param2) {
        InviteGuestPlayerFragment fragment = new InviteGuestPlayerFragment();
        Bundle args = new Bundle();
        args.putString("team_id", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * TEAM_ID is sent even when it is empty. A JSONException while building the body is only
     * printed, and the request still goes out with whatever fields were set.
     */
    private void addPlayer(String playerName, String phoneNo) {
        String URL;
        if (teamId.equals("")) {
            URL = "add-client-player";
        } else {
            URL = "add-guest-player-from-client-app";
        }
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            requestObj.put("FULL_NAME", playerName);
            requestObj.put("MOBILE_NUMBER", phoneNo);
            requestObj.put("TEAM_ID", teamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Team", URL, requestObj.toString(), requestTag, getActivity(), new GuestInviteResultListener(InviteGuestPlayerFragment.this));
    }

    /**
     * phone arrives already reduced to digits by getGuestPlayerName.
     */
    private void checkPlayerExists(String phone) {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            requestObj.put("TEAM_ID", teamId);
            requestObj.put("MOBILE_NUMBER", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Team", "check-player-exists", requestObj.toString(), requestTag, getActivity(), new GuestPlayerNameListener(InviteGuestPlayerFragment.this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface GuestInviteListener {
        public void onDialogClose(String teamId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_invite_guest_player, container, false);
        ButterKnife.bind(this, rootView);
        attachListener(getParentFragment());
        AppHelper.trackScreen(getActivity(), "Invite Guest Player");
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the contact pick started by openPhoneContacts or after the permission
        // grant. The picked contact is read for its id and display name. If it has a phone number,
        // all its numbers are then read from the phone table by CONTACT_ID.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
            if (c.getCount() > 0) {
                if (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    guestPlayerName.setText("");
                    if (!name.isEmpty()) {
                        guestPlayerName.setText(name);
                        Log.e("Names", name);
                    } else guestPlayerName.setText("");
                    // HAS_PHONE_NUMBER is read as a string, so it is parsed before the comparison.
                    if (Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        if (phones != null) {
                            // Each number clears the field before it is checked, so the field
                            // keeps only the last number read. If that number is longer than 15
                            // characters after trimming, a toast appears and the field stays
                            // empty. For example, 12345 followed by a 16-character number leaves
                            // it empty.
                            while (phones.moveToNext()) {
                                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                guestPlayerPhoneNo.setText("");
                                if (!phoneNumber.isEmpty()) {
                                    if (phoneNumber.trim().length() > 15) {
                                        try {
                                            Toast.makeText(getContext(), "Invalid Mobile No", Toast.LENGTH_SHORT).show();
                                        } catch (Exception ex) {
                                            Log.e("err", "excep" + ex);
                                        }
                                    } else {
                                        guestPlayerPhoneNo.setText(phoneNumber);
                                    }
                                    Log.e("Number", phoneNumber);
                                }
                            }
                            phones.close();
                        }
                    }
                }
            }
            // Closed after reading, whether or not a row was found.
            c.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant the pick starts at once, so the user does not have to tap again; a denial
        // does nothing.
        if (requestCode == readContactsRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The parent fragment must implement GuestInviteListener, or onCreateView throws
     * ClassCastException.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (GuestInviteListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty-string default keeps teamId non-null when the key is missing.
        if (getArguments() != null) teamId = getArguments().getString("team_id", "");
    }

    /**
     * Hands the team id back to the parent, which gets an empty string when this fragment had no
     * team.
     */
    void closeDialogFrag() {
        if (teamId != null) listener.onDialogClose(teamId);
    }

    void getGuestPlayerName() {
        // Every non-digit is removed before the length check. For example, "+44 12-34" becomes
        // 441234, six digits, which passes the five-digit minimum.
        String sPhone = guestPlayerPhoneNo.getText().toString().replaceAll("[\\D]", "");
        if (sPhone.length() < 5) {
            Toast.makeText(getContext(), "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            checkPlayerExists(sPhone);
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty name, then a name shorter than
     * 2 characters after trimming, then fewer than 5 digits in the phone.
     */
    void openInvitePlayers() {
        String playerName = guestPlayerName.getText().toString().trim();
        String playerPhone = guestPlayerPhoneNo.getText().toString().replaceAll("[\\D]", "");
        if (playerName.equals("")) {
            Toast.makeText(getContext(), "Please enter player name", Toast.LENGTH_SHORT).show();
        } else if (playerName.length() < 2) {
            Toast.makeText(getContext(), "Please enter valid name", Toast.LENGTH_SHORT).show();
        } else if (playerPhone.length() < 5) {
            Toast.makeText(getContext(), "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            addPlayer(playerName, playerPhone);
        }
    }

    /**
     * Returns early while permission is pending; onRequestPermissionsResult starts the same pick
     * once it is granted.
     */
    void openPhoneContacts() {

        if (!hasContactsPermission()) {
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }
}
