package com.brinerio.gsem.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;

/**
 * Finishes with RESULT_OK (-1) or RESULT_CANCELED (0) as its own result. Any outcome not matched
 * below leaves the activity open.
 */
public class LocationDialog extends Activity
        implements com.google.android.gms.common.api.k<com.google.android.gms.location.h_2>,
        com.google.android.gms.common.api.f_2.b_2, com.google.android.gms.common.api.f_2.c_2 {
    com.google.android.gms.common.api.f_2 apiClient;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.g_2 settingsRequest;

    /**
     * settingsRequest is built from locationRequest, so locationRequest must be filled in first.
     */
    protected void buildLocationRequest() {
        this.locationRequest = LocationRequest.j();
        this.locationRequest.i(100);
        this.locationRequest.c(10000L);
        this.locationRequest.b(5000L);
        com.google.android.gms.location.g_2.a_2 builder = new com.google.android.gms.location.g_2.a_2();
        builder.a(this.locationRequest);
        builder.a(true);
        this.settingsRequest = builder.a();
    }

    @Override
    public void a(com.google.android.gms.common.b_2 connectionResult) {
    }

    /**
     * Only codes 0 and 8502 finish the activity. Code 6 hands off to status.a with request code 1.
     * Any other code, or a caught SendIntentException, returns with the activity still showing.
     */
    @Override
    public void a(com.google.android.gms.location.h_2 locationSettingsResult) {
        Status status = locationSettingsResult.h();
        locationSettingsResult.j();
        switch (status.j()) {
            case 0:
                setResult(-1, new Intent());
                finish();
                return;
            case 6:
                // the user can fix the settings, so show the system dialog
                try {
                    status.a(this, 1);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    return;
                }
            case 8502:
                setResult(0, new Intent());
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * j calls requestLocationUpdates, which reads settingsRequest, so buildLocationRequest runs
     * before the client is built.
     */
    public void connectApiClient() {
        buildLocationRequest();
        com.google.android.gms.common.api.f_2.a_2 clientBuilder = new com.google.android.gms.common.api.f_2.a_2(this);
        clientBuilder.a((a_2) com.google.android.gms.location.f_2.c);
        clientBuilder.a((com.google.android.gms.common.api.f_2.b_2) this);
        clientBuilder.a((com.google.android.gms.common.api.f_2.c_2) this);
        this.apiClient = clientBuilder.a();
        this.apiClient.a();
    }

    public void requestLocationUpdates() {
        com.google.android.gms.location.f_2.f.a(this.apiClient, this.settingsRequest).a(this);
    }

    @Override
    public void i(int i) {
    }

    @Override
    public void j(Bundle bundle) {
        requestLocationUpdates();
    }

    /**
     * requestCode is not checked, so any result of -1 or 0 finishes with that same code. Other
     * codes leave the activity open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case -1:
                setResult(-1, new Intent());
                finish();
                return;
            case 0:
                setResult(0, new Intent());
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationdialog);
    }

    /**
     * apiClient stays null until the first onResume, hence the guard.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.apiClient != null) {
            this.apiClient.b();
        }
    }

    /**
     * The client is built once and kept until onDestroy. The null branch keeps a second client
     * from being built; a later resume only calls a() when d() is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.apiClient != null && !this.apiClient.d()) {
            this.apiClient.a();
        } else if (this.apiClient == null) {
            connectApiClient();
        }
    }
}
