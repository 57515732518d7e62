/*
 * Plays one RTSP stream whose address is built from the host, port, app and stream fields.
 */
package com.brinerio.gsem.livestreaming;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class LivePlayerActivity extends android.support.v7.app.AppCompatActivity {

    private String host = "player.example";
    private int port = 1935;
    private String app = "live";
    private String stream = "m1";


    private String streamUrl;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        // videoView stays null until bind runs, so binding must come before setVideoURI.
        ButterKnife.bind(this);

        // The fields are joined as scheme, then host:port, then app, then stream, with slashes
        // between them.
        this.streamUrl = "rtsp://" + host + ":" + port + "/" + app +"/" + stream;
        videoView.setVideoURI(Uri.parse(streamUrl));
        videoView.start();

        AppHelper.trackScreen(getApplication(), "Live Player");
    }
}
