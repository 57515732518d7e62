package com.brinerio.gsem.manageTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.onboarding.Screens;

import backend.StandInServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The organiser adds a sponsor on the tournament page's SPONSORS tab, gives it an image, and deletes it again. */
@RunWith(RobolectricTestRunner.class)
public class SponsorsTest {

    @Test
    public void organiserAddsAndDeletesASponsor() throws Exception {
        Screens.dashboard("9100000630", true);
        int tournamentId = Hub.tournament(AppRun.server().userByMobile("9100000630"), "Sponsor Cup");
        Activity page = Hub.page(tournamentId, "admin");
        SponserFragment sponsors = Hub.tab(page, SponserFragment.class);
        RecyclerView list = sponsors.getView().findViewById(R.id.sponser_list);

        Screens.tap(sponsors, R.id.add_sponser);
        // The dialog is looked up by its "addSponser" tag in the page's fragment manager.
        AddSponserDialogFrag add = Screens.shown(Screens.manager(page), "addSponser", AddSponserDialogFrag.class);
        // An empty name must be turned away with a toast before anything is posted.
        Screens.tap(add, R.id.add_sponser);
        assertEquals("add sponser name", Screens.toast());
        Screens.type(add, R.id.sponser_name, "Tea Estates");
        Screens.tap(add, R.id.add_sponser);
        // The sponsor counts as listed once the fragment's own list has reloaded with it.
        assertTrue("the sponsor is not listed", AppRun.pumpUntil(() -> sponsors.sponsors.size() == 1));
        assertEquals("Tea Estates", sponsors.sponsors.get(0).getTitle());

        // a sponsor image from the camera goes up as a multipart post
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The row is tapped before its photo strip is used, as cameraPictureForFirst also does.
        Screens.tapRow(list, 0);
        RecyclerView photos = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sponser_photo_list);
        // The first tile of a sponsor's photo strip carries the add-image view.
        Screens.tapRow(photos, 0, R.id.add_more_image);
        android.support.v7.app.AlertDialog source = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice of the source dialog must start the camera, which the action check
        // below confirms.
        source.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's reply carries a 60 by 40 bitmap under "data", the thumbnail extra of an
        // image-capture result.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        // Still one sponsor, now with one image address, after the upload and reload.
        assertTrue("the image is not listed", AppRun.pumpUntil(() -> sponsors.sponsors.size() == 1 && sponsors.sponsors.get(0).getImageUrls().length() == 1));

        Screens.tapRow(list, 0, R.id.delete_img);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the confirmed delete empties the list, each of this tournament's rows on the server
        // must hold STATUS "0".
        assertTrue("the sponsor stays listed", AppRun.pumpUntil(() -> sponsors.sponsors.isEmpty()));
        for (JSONObject row : AppRun.server().table("sponsors")) {
            if (row.getInt("TOURNAMENT_ID") == tournamentId) assertEquals("0", row.getString("STATUS"));
        }
    }

    @Test
    public void deletingTheLastSponsorShowsTheEmptyText() throws Exception {
        Screens.dashboard("9100000631", true);
        int tournamentId = Hub.tournament(AppRun.server().userByMobile("9100000631"), "Lone Sponsor Cup");
        Activity page = Hub.page(tournamentId, "admin");
        SponserFragment sponsors = Hub.tab(page, SponserFragment.class);
        RecyclerView list = sponsors.getView().findViewById(R.id.sponser_list);
        addSponsor(page, sponsors, "Tea Estates");
        // The list turns visible once it holds the new sponsor.
        assertTrue("the sponsor is not listed", AppRun.pumpUntil(() -> list.getVisibility() == View.VISIBLE));

        deleteFirst(list);
        assertTrue("the row stays", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, Screens.view(sponsors, R.id.noSponsor).getVisibility());
        // With no sponsors, the no-sponsor text shows and the list is gone.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aSponsorDeletedOnAnotherDeviceGoesOnTheNextReload() throws Exception {
        Screens.dashboard("9100000632", true);
        JSONObject organiser = AppRun.server().userByMobile("9100000632");
        int tournamentId = Hub.tournament(organiser, "Gone Sponsor Cup");
        Activity page = Hub.page(tournamentId, "admin");
        SponserFragment sponsors = Hub.tab(page, SponserFragment.class);
        RecyclerView list = sponsors.getView().findViewById(R.id.sponser_list);
        addSponsor(page, sponsors, "Tea Estates");
        assertTrue("the sponsor is not listed", AppRun.pumpUntil(() -> list.getVisibility() == View.VISIBLE));

        // the organiser deletes it on another device, then gives it a photo here, which reloads the list
        AppRun.post("Tournament", "update-sponser-status", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("SPONSOR_ID", sponsors.sponsors.get(0).getSponserId()));
        // The photo's upload reloads the list, which is how this page learns of the delete.
        cameraPictureForFirst(page, list);
        // The reload drops the deleted sponsor, so the empty text must show even though this page
        // never deleted it.
        assertTrue("the removed sponsor stays shown", AppRun.pumpUntil(() -> Screens.view(sponsors, R.id.noSponsor).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void afterDeletingTheFirstSponsorAnImageGoesToTheOneLeft() throws Exception {
        Screens.dashboard("9100000633", true);
        JSONObject organiser = AppRun.server().userByMobile("9100000633");
        int tournamentId = Hub.tournament(organiser, "Two Sponsor Cup");
        // Both sponsors exist before the page opens, so its first load lists them.
        for (String title : new String[]{"Tea Estates", "Spice Traders"}) {
            AppRun.post("Tournament", "add-tournament-sponser", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                    .put("TOURNAMENT_ID", tournamentId).put("TITLE", title));
        }
        Activity page = Hub.page(tournamentId, "admin");
        SponserFragment sponsors = Hub.tab(page, SponserFragment.class);
        RecyclerView list = sponsors.getView().findViewById(R.id.sponser_list);
        deleteFirst(list);
        // One row left after the delete, before any image is added.
        assertTrue("the row stays", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 1));

        // the remaining sponsor's add-image tile, a camera picture
        cameraPictureForFirst(page, list);
        assertTrue("the image is not listed", AppRun.pumpUntil(() -> sponsors.sponsors.size() == 1 && sponsors.sponsors.get(0).getImageUrls().length() == 1));
        // The image must land on the sponsor still listed, not on the one deleted from row 0.
        assertEquals("Spice Traders", sponsors.sponsors.get(0).getTitle());
    }

    @Test
    public void whileTheListReloadsAfterAnImageIsRemovedNoRowOfTheOldListStays() throws Exception {
        Screens.dashboard("9100000634", true);
        JSONObject organiser = AppRun.server().userByMobile("9100000634");
        int tournamentId = Hub.tournament(organiser, "Photo Sponsor Cup");
        AppRun.post("Tournament", "add-tournament-sponser", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TITLE", "Tea Estates"));
        Activity page = Hub.page(tournamentId, "admin");
        SponserFragment sponsors = Hub.tab(page, SponserFragment.class);
        RecyclerView list = sponsors.getView().findViewById(R.id.sponser_list);
        cameraPictureForFirst(page, list);
        assertTrue("the image is not listed", AppRun.pumpUntil(() -> sponsors.sponsors.size() == 1 && sponsors.sponsors.get(0).getImageUrls().length() == 1));

        // the image's close mark; the reload after the removal waits, as on a slow network
        StandInServer.Action served = AppRun.served("Tournament/get-sponser-details");
        CountDownLatch answer = new CountDownLatch(1);
        // The replacement handler blocks up to ten seconds on the latch before answering, standing
        // in for a slow network.
        AppRun.server().register("Tournament/get-sponser-details", call -> {
            answer.await(10, TimeUnit.SECONDS);
            return served.handle(call);
        });
        try {
            // Tile 0 of the strip is the add tile, so the image picked earlier sits at tile 1 with
            // its close mark.
            Screens.tapRow(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sponser_photo_list), 1, R.id.circle_close_image);
            assertTrue("the image is not removed", AppRun.pumpUntil(() -> sponsors.sponsors.isEmpty()));
            // While the reload is held, the cleared list must also leave no row behind in the view
            // to be tapped.
            assertNull("a row of the cleared list stays to be tapped", list.findViewHolderForAdapterPosition(0));
        } finally {
            // The latch opens and the handler goes back even if an assertion failed, so the held
            // call returns and later calls are served normally.
            answer.countDown();
            AppRun.server().register("Tournament/get-sponser-details", served);
        }
        assertTrue("the sponsor is not listed again", AppRun.pumpUntil(() -> sponsors.sponsors.size() == 1));
        // After the reload the sponsor is back, with no images.
        assertEquals(0, sponsors.sponsors.get(0).getImageUrls().length());
    }

    /** The organiser adds a sponsor by name in the add dialog. */
    private static void addSponsor(Activity page, SponserFragment sponsors, String name) throws Exception {
        // Only the name is typed; the test waits for the list on its own.
        Screens.tap(sponsors, R.id.add_sponser);
        AddSponserDialogFrag add = Screens.shown(Screens.manager(page), "addSponser", AddSponserDialogFrag.class);
        Screens.type(add, R.id.sponser_name, name);
        Screens.tap(add, R.id.add_sponser);
    }

    /** The first row's delete, confirmed. */
    private static void deleteFirst(RecyclerView list) throws Exception {
        // The delete sits in row 0, and its confirm dialog is the latest one shown.
        Screens.tapRow(list, 0, R.id.delete_img);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first row's add-image tile, a camera picture. */
    private static void cameraPictureForFirst(Activity page, RecyclerView list) throws Exception {
        // Without the storage and camera permissions the add-image tile would not go on to the
        // source dialog.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.tapRow(list, 0);
        Screens.tapRow(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sponser_photo_list), 0, R.id.add_more_image);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        // Answering the camera's result starts the upload and the list reload that the callers
        // wait for.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
    }
}
