/*
 * Robolectric tests of the gallery albums. openGallery signs in with or without the admin flag,
 * writes that flag to shared preferences, launches the app, clears queued activity starts and taps
 * the feed's Gallery button, returning the SecondaryActivity that opens. The organiser test adds
 * an image through the chooser dialog and the content picker, then follows it into the server's
 * gallery_albums and gallery_images tables, through the album detail and full-size view, and on to
 * its deletion. The owner test checks that the server refuses a change from another account. rows,
 * photo, pickItem, shown and find are helpers shared by both tests.
 */
package com.brinerio.gsem.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Gallery albums from the feed's Gallery button: an organiser uploads images, an album holds them. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Signs in (as organiser or not), starts the app and taps Gallery on the feed. */
    static Activity openGallery(String mobile, boolean organiser) throws Exception {
        // an organiser's account (set by the organiser PIN step) is an admin one
        AppRun.signIn(mobile).put("IS_ADMIN", organiser);
        // The same flag goes under sp_is_admin, so the preferences agree with the signed-in
        // account's role.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppHelper.PREFS_NAME, 0).edit().putBoolean("sp_is_admin", organiser).apply();
        // Empties the queue of started activities, so the one taken after launch is the app's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        AppRun.launch();
        Activity dashboard = AppRun.next();
        // the feed's own Gallery button (the drawer has one of the same id)
        AppRun.pumpUntil(() -> dashboard.findViewById(R.id.container_new).findViewById(R.id.gallery) != null);
        Intent other;
        // Drains again so that the activity taken after the Gallery tap is not one the feed
        // started earlier.
        while ((other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // the location permission prompt the feed raises
        }
        dashboard.findViewById(R.id.container_new).findViewById(R.id.gallery).performClick();
        Activity gallery = AppRun.next();
        assertTrue(gallery instanceof SecondaryActivity);
        return gallery;
    }

    @Test
    public void organiserUploadsAPickedImageIntoANewAlbum() throws Exception {
        Activity gallery = openGallery("9000000741", true);
        assertTrue(AppRun.pumpUntil(() -> shown(gallery.getWindow().getDecorView(), "Add images")));
        // Permissions are granted before the tap, so adding images can go on to the source
        // chooser.
        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ((View) find(gallery.getWindow().getDecorView(), "Add images").getParent()).performClick();
        // Chooses the entry labelled gallery in the chooser, after which the next activity started
        // for a result must be the content picker.
        pickItem("gallery");
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The result carries a uri whose content photo has registered as PNG bytes, so the app can
        // read a real image.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo(gallery, "content://media/external/images/media/11")));

        StandInServer server = AppRun.server();
        // The signed-in user's id from preferences, with "0" if absent, used to pick this user's
        // album out of all album rows.
        int me = Integer.parseInt(gallery.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_ID", "0"));
        // The upload runs asynchronously, and each check takes a fresh snapshot of the table
        // through rows.
        assertTrue(AppRun.pumpUntil(() -> rows(server, "gallery_albums").stream().anyMatch(album -> album.optInt("USER_ID") == me)));
        JSONObject album = rows(server, "gallery_albums").stream().filter(row -> row.optInt("USER_ID") == me).findFirst().get();
        assertTrue(AppRun.pumpUntil(() -> shown(gallery.getWindow().getDecorView(), album.optString("FOLDER_NAME"))));
        // Exactly one image row must belong to the new album's folder.
        assertEquals(1, rows(server, "gallery_images").stream().filter(image -> image.optInt("FOLDER_ID") == album.optInt("FOLDER_ID")).count());

        // the album opens (its image, then the add tile); a tap shows the image full size; a long press marks it, its remove mark deletes it once confirmed
        View card = find(gallery.getWindow().getDecorView(), album.optString("FOLDER_NAME"));
        while (card.getId() != R.id.layoutCard) card = (View) card.getParent();
        // The click goes to the enclosing layoutCard, found by walking up from the album name.
        card.performClick();
        // The result of this wait is not asserted; the image count below is the real check.
        AppRun.pumpUntil(() -> ((SecondaryActivity) gallery).getSupportFragmentManager().findFragmentByTag("gallery detail") instanceof GalleryDetailFragment);
        android.support.v7.widget.RecyclerView images = gallery.findViewById(R.id.recyclerGalleryView);
        // Two children: the album's one image and the add tile after it.
        assertTrue(AppRun.pumpUntil(() -> images.getChildCount() == 2));
        images.getChildAt(0).findViewById(R.id.imgHolder).performClick();
        // The tap opens a new activity whose pager should hold one page, for the single image.
        android.support.v4.view.ViewPager pager = AppRun.next().findViewById(R.id.viewPager);
        assertTrue(AppRun.pumpUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        images.getChildAt(0).findViewById(R.id.imgHolder).performLongClick();
        // The image's holder is looked up by adapter position, and the test waits until its remove
        // mark becomes visible.
        assertTrue(AppRun.pumpUntil(() -> images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgClose).getVisibility() == View.VISIBLE));
        android.widget.ImageView remove = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgClose);
        assertTrue("the remove mark has its picture", remove.getDrawable() != null);
        // The confirmation is a platform AlertDialog, unlike the support dialog that pickItem
        // reads.
        remove.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion is checked only on the server: no image row may remain for that folder.
        assertTrue(AppRun.pumpUntil(() -> rows(server, "gallery_images").stream().noneMatch(image -> image.optInt("FOLDER_ID") == album.optInt("FOLDER_ID"))));
    }

    @Test
    public void onlyTheOwnerChangesAnAlbum() throws Exception {
        JSONObject owner = AppRun.signIn("9000000742");
        // The album row is put straight into the server table, owned by the first account.
        AppRun.server().table("gallery_albums").add(new JSONObject().put("FOLDER_ID", 900).put("FOLDER_NAME", "Final day").put("USER_ID", owner.getInt("USER_ID")));
        JSONObject other = AppRun.signIn("9000000743");
        // The second account asks to delete the album and expects a refusal carrying status 1 and
        // the owner message.
        JSONObject answer = AppRun.post("Settings", "delete-gallery-albumn", new JSONObject().put("DEVICE_KEY", other.getString("DEVICE_KEY")).put("FOLDER_ID", 900));
        assertEquals(1, answer.getInt("XSCStatus"));
        assertEquals("Only the album's owner can change it", answer.getString("XSCMessage"));
        // Opened without the organiser flag, the second account must still see the album listed by
        // name.
        Activity gallery = openGallery("9000000743", false);
        assertTrue(AppRun.pumpUntil(() -> shown(gallery.getWindow().getDecorView(), "Final day")));
    }

    static List<JSONObject> rows(StandInServer server, String table) {
        List<JSONObject> rows = server.table(table);
        // The server list may change while a test iterates over it, so it is copied under the
        // list's own lock to get a stable snapshot.
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    static Uri photo(Activity activity, String uri) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap encoded as PNG, where the quality value of 100 has no effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers those bytes as the content behind the uri, so reading the picked uri returns a
        // decodable image.
        shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
        return Uri.parse(uri);
    }

    static void pickItem(String item) {
        // Reads the most recent dialog, so the chooser must be the latest one shown.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks each entry whose adapter item equals the label; if none matches, nothing is
            // clicked and the later picker check fails.
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // Runs queued main-thread work, so the click's effects, such as starting the picker,
        // happen before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(View view, String text) {
        return find(view, text) != null;
    }

    static TextView find(View view, String text) {
        // A view that is not visible is skipped together with its whole subtree, so text counts
        // only when every view from the start view down to it is visible.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order, returning the first exact match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
