/*
 * Drives the feed's add-post page in the dashboard and checks each post first in the server's
 * posts table, then in the feed list. Each test signs in as its own mobile, taps the team control
 * to put AddPostFragment into the container, and polls with AppRun.pumpUntil because the page and
 * the requests finish asynchronously. The photo test answers the app's gallery pick itself through
 * Robolectric shadows and reads the uploaded image back over HTTP. CommentTest reuses container.
 */
package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Post to the feed from the feed's own button; the post comes back in the feed. */
@RunWith(RobolectricTestRunner.class)
public class AddPostTest {

    @Test
    public void textPostSentFromTheFeedShowsInTheFeed() throws Exception {
        Activity dashboard = FeedRun.openFeed("9000000321");
        dashboard.findViewById(R.id.team).performClick();
        assertTrue(AppRun.pumpUntil(() -> container(dashboard) instanceof AddPostFragment));
        EditText text = dashboard.findViewById(R.id.post_command);
        text.setText("First match of the season & a win");
        dashboard.findViewById(R.id.add_post).performClick();
        // The post is matched by its exact text, ampersand included, in the rows the server
        // stored, so a post lost or altered on the way fails here.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("posts").stream()
                .anyMatch(post -> post.optString("POST").equals("First match of the season & a win"))));

        dashboard.onBackPressed();
        assertTrue(AppRun.pumpUntil(() -> container(dashboard) instanceof DashboardFragment));
        // After back, the row is found by its text, and its user name must read "Player " followed
        // by the poster's mobile.
        assertNotNull(FeedRun.row(dashboard, "First match of the season & a win"));
        assertEquals("Player 9000000321", FeedRun.text(FeedRun.row(dashboard, "First match of the season & a win"), R.id.txtUserName));
    }

    @Test
    public void photoPickedFromTheGalleryIsUploadedWithThePost() throws Exception {
        Activity dashboard = FeedRun.openFeed("9000000323");
        dashboard.findViewById(R.id.team).performClick();
        assertTrue(AppRun.pumpUntil(() -> container(dashboard) instanceof AddPostFragment));
        // Both permissions are granted before the image control is tapped, so tapping it leads
        // straight to the chooser dialogs.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        dashboard.findViewById(R.id.post_image).performClick();
        pickItem("Gallery");
        pickItem("Image");
        // After Gallery and then Image, the next activity started for a result must be an
        // ACTION_PICK; its intent is kept so the result answers that same request.
        ShadowActivity.IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to PNG gives real image bytes, registered under the content
        // URI so the app's read of the picked photo returns them.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(dashboard.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ((EditText) dashboard.findViewById(R.id.post_command)).setText("Our ground");
        dashboard.findViewById(R.id.add_post).performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("posts").stream().anyMatch(post -> post.optString("POST").equals("Our ground"))));
        JSONObject post = FeedRun.rows("posts").stream().filter(row -> row.optString("POST").equals("Our ground")).findFirst().get();
        assertEquals("IMAGE", post.getString("FILE_TYPE"));
        assertTrue(post.getInt("POST_IMAGE_SIZE") > 0);
        // the stand-in keeps the upload and serves it at the address the post names, which the feed shows
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(post.getString("POST_IMAGE_URL")).openConnection();
        assertEquals(200, served.getResponseCode());
        // The served Content-Length must equal the stored POST_IMAGE_SIZE, so the bytes uploaded
        // with the post are the bytes served.
        assertEquals(post.getInt("POST_IMAGE_SIZE"), served.getContentLength());
        dashboard.onBackPressed();
        assertTrue(AppRun.pumpUntil(() -> container(dashboard) instanceof DashboardFragment));
        android.widget.ImageView picture = FeedRun.row(dashboard, "Our ground").findViewById(R.id.imgPostPicture);
        assertTrue(AppRun.pumpUntil(() -> picture.getDrawable() != null));
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        Activity dashboard = FeedRun.openFeed("9000000322");
        dashboard.findViewById(R.id.team).performClick();
        assertTrue(AppRun.pumpUntil(() -> container(dashboard) instanceof AddPostFragment));
        long sent = FeedRun.calls("CricSpace/add-post");
        dashboard.findViewById(R.id.add_post).performClick();
        // The condition never holds, so this call only gives any request the tap started time to
        // reach the server; its result is ignored.
        AppRun.pumpUntil(() -> false);
        assertEquals(sent, FeedRun.calls("CricSpace/add-post"));
    }

    /** Taps the item with the text in the chooser dialog on top. */
    static void pickItem(String item) {
        // Items are compared to the text with equals, so the adapter items must be the strings
        // shown; when none matches, nothing is clicked.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // Idling the main looper runs what the click posted, such as the next chooser dialog,
        // before the caller reads the latest dialog again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment container(Activity activity) {
        // The activity must be an AppCompatActivity, or the cast fails.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_new);
    }
}
