/*
 * Opens the badge sheet on a signed-in organiser's dashboard the way the profile's button does. It
 * then ticks a badge, types an amount, picks a unit in one test, and checks what the server stored
 * on the user. OnboardingFragment, shown with the open_padge_fragment mode, holds a
 * QuickMathFragment that lists the badges. The Screens helpers find both fragments and tap rows
 * and buttons. Submitting closes the sheet, writes a preference and updates BADGES on the user's
 * record.
 */
package com.brinerio.gsem.quickmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An organiser sets the badges (stakes) offered for quick matches: Users/get-user-badge → pick → Users/update-user-badge. */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {

    @Test
    public void organiserOffersABadgeWithAnAmount() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000691", true);
        // as the profile's badge button opens it
        OnboardingFragment.newInstance("open_padge_fragment", "", null).show(Screens.manager(dashboard), "badges");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "badges", OnboardingFragment.class);
        // The badge list lives in a QuickMathFragment nested in the sheet, not in the sheet
        // itself.
        QuickMathFragment badges = Screens.step(sheet, QuickMathFragment.class);
        RecyclerView list = badges.getView().findViewById(R.id.recycler_view);
        // Three badges come from the server, and the tests work on index 1, the second.
        assertTrue("no badges listed", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3));

        // Ticking box_select marks this row before the amount is typed into it.
        Screens.tapRow(list, 1, R.id.box_select);
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.badge_amount)).setText("500");
        Screens.tap(badges, R.id.submite_badge_info);

        // The wait itself is not asserted; the assertFalse after it makes a sheet that is still
        // open fail.
        AppRun.pumpUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        // Submitting also writes openBadgeSelectionFragment as yes into the app's preferences.
        assertEquals("yes", dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("openBadgeSelectionFragment", ""));
        JSONArray stored = AppRun.server().userByMobile("9100000691").getJSONArray("BADGES");
        JSONObject cash = stored.getJSONObject(1);
        // Only the ticked badge is stored as selected, with its amount kept as the typed string.
        assertTrue(cash.getBoolean("SELECTED_BADGE"));
        assertEquals("500", cash.getString("AMOUNT"));
        assertFalse(stored.getJSONObject(0).getBoolean("SELECTED_BADGE"));
    }

    @Test
    public void organiserOffersABadgeForTheUnitPicked() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000692", true);
        OnboardingFragment.newInstance("open_padge_fragment", "", null).show(Screens.manager(dashboard), "badges");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "badges", OnboardingFragment.class);
        QuickMathFragment badges = Screens.step(sheet, QuickMathFragment.class);
        RecyclerView list = badges.getView().findViewById(R.id.recycler_view);
        assertTrue("no badges listed", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3));

        // the badge ticked, then its second unit ("per tournament") picked in the row's spinner
        Screens.tapRow(list, 1, R.id.box_select);
        ((Spinner) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amount_period)).setSelection(1);
        // The unit is chosen before the amount is tapped and typed, so those later edits must
        // leave the spinner's choice in place.
        Screens.tapRow(list, 1, R.id.badge_amount);
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.badge_amount)).setText("500");
        Screens.tap(badges, R.id.submite_badge_info);

        AppRun.pumpUntil(() -> !sheet.isAdded());
        JSONArray units = AppRun.server().userByMobile("9100000692").getJSONArray("BADGES").getJSONObject(1).getJSONArray("UNIT");
        // Exactly the picked unit is selected; the first unit, not picked, stays false.
        assertFalse(units.toString(), units.getJSONObject(0).getBoolean("IS_SELECTED"));
        assertTrue(units.toString(), units.getJSONObject(1).getBoolean("IS_SELECTED"));
    }
}
