/*
 * Builds the app's feature configuration once, from a JSON string kept in shared preferences, and
 * hands each top-level section to its own settings class for the getters to return. Some sections
 * are backed by an object built from empty JSON, so their getters never return null; others stay
 * null until their key appears. The notification, multiple-tournament, commentary and wagon-wheel
 * sections all update one OtherSettings instance. Seven TOURNAMENT_* sections feed one
 * TournamentSettings instance through separate load calls. Preferences are read only in the
 * constructor, so a later change needs a new instance.
 */
package com.brinerio.gsem.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettings {

    /**
     * Built from empty JSON, so getCricspaceSettings returns an all-default object even when the
     * config has no CRICSPACE section.
     */
    private CricspaceSettings cricspaceSettings = new CricspaceSettings(new JSONObject());

    private OtherSettings otherSettings = new OtherSettings(new JSONObject());

    /**
     * Stays null unless BOTTOM_MENU is present. The same holds for the my-profile, gallery,
     * organiser, search and advertisement fields, so callers must check them before use.
     */
    private BottomMenuSettings bottomMenuSettings;

    private HomeMenuConfig sideMenuSettings = new HomeMenuConfig(new JSONObject());

    private MyProfileSettings myProfileSettings;

    private GallerySettings gallerySettings;

    private OrganiserProfileSettings organiserProfileSettings;

    private SearchPageSettings searchSettings;

    /**
     * One shared instance: each TOURNAMENT_* key below adds its section to it instead of replacing
     * it.
     */
    private TournamentSettings tournamentSettings = new TournamentSettings(new JSONObject());

    private AdvertisementSettings advertisementSettings;

    private boolean playerAddressVisible = false;

    private boolean teamAddressVisible = false;

    private boolean splashSecondaryLogoVisible = false;

    public AppSettings(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // The "{}" default makes a missing preference parse to an empty object, which leaves every
        // field at its initial value.
        String appConfig = sp.getString("sp_app_settings", "{}");

        // One try covers every key. A JSONException, such as a present key holding a non-object,
        // skips all later keys, while earlier ones keep their values.
        try {
            JSONObject settings = new JSONObject(appConfig);

            if (settings.has("SIDE_MENU")) {
                // The settings constructors catch their own JSON errors, so only the getJSONObject
                // or getString calls in this method can end parsing early.
                sideMenuSettings = new HomeMenuConfig(settings.getJSONObject("SIDE_MENU"));
            }

            if (settings.has("BOTTOM_MENU")) {
                bottomMenuSettings = new BottomMenuSettings(settings.getJSONObject("BOTTOM_MENU"));
            }

            if (settings.has("CRICSPACE")) {
                cricspaceSettings = new CricspaceSettings(settings.getJSONObject("CRICSPACE"));
            }

            if (settings.has("MY_PROFILE_PAGE")) {
                myProfileSettings = new MyProfileSettings(settings.getJSONObject("MY_PROFILE_PAGE"));
            }

            if (settings.has("GALLERY_PAGE")) {
                gallerySettings = new GallerySettings(settings.getJSONObject("GALLERY_PAGE"));
            }

            if (settings.has("ORGANISER_PROFILE_PAGE")) {
                organiserProfileSettings = new OrganiserProfileSettings(settings.getJSONObject("ORGANISER_PROFILE_PAGE"));
            }

            if (settings.has("NOTIFICATION")) {
                // NOTIFICATION and MULTIPLE_TOURNAMENT_PAGE, like COMMENTARY and WAGON_WHEEL
                // further down, set separate flags on the one otherSettings object instead of
                // building a new one.
                otherSettings.applyNotification(settings.getJSONObject("NOTIFICATION"));
            }

            if (settings.has("MULTIPLE_TOURNAMENT_PAGE")) {
                otherSettings.applyTournamentPage(settings.getJSONObject("MULTIPLE_TOURNAMENT_PAGE"));
            }

            if (settings.has("SEARCH_PAGE")) {
                searchSettings = new SearchPageSettings(settings.getJSONObject("SEARCH_PAGE"));
            }

            if (settings.has("TOURNAMENT_HOME")) {
                tournamentSettings.loadList(settings.getJSONObject("TOURNAMENT_HOME"));
            }

            if (settings.has("TOURNAMENT_SPONSORS")) {
                tournamentSettings.loadSponsors(settings.getJSONObject("TOURNAMENT_SPONSORS"));
            }

            if (settings.has("TOURNAMENT_LEADERBOARD")) {
                tournamentSettings.loadStats(settings.getJSONObject("TOURNAMENT_LEADERBOARD"));
            }

            if (settings.has("TOURNAMENT_POINTS_TABLE")) {
                tournamentSettings.loadBonus(settings.getJSONObject("TOURNAMENT_POINTS_TABLE"));
            }

            if (settings.has("TOURNAMENT_FIXTURES")) {
                tournamentSettings.loadFormat(settings.getJSONObject("TOURNAMENT_FIXTURES"));
            }

            if (settings.has("TOURNAMENT_ABOUT")) {
                tournamentSettings.loadBasic(settings.getJSONObject("TOURNAMENT_ABOUT"));
            }

            if (settings.has("TOURNAMENT_NOTIFICATION")) {
                tournamentSettings.loadMisc(settings.getJSONObject("TOURNAMENT_NOTIFICATION"));
            }

            if (settings.has("ADVERTISMENT")) {
                advertisementSettings = new AdvertisementSettings(settings.getJSONObject("ADVERTISMENT"));
            }

            if (settings.has("PLAYER_ADDRESS")) {
                // Unlike the sections above, this reads IS_VISIBILITY directly and needs it. A
                // PLAYER_ADDRESS object without that key throws, and the remaining keys are
                // skipped, including TEAM_ADDRESS, COMMENTARY and WAGON_WHEEL. A value of "1"
                // gives true; any other value gives false.
                playerAddressVisible = settings.getJSONObject("PLAYER_ADDRESS").getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            if (settings.has("TEAM_ADDRESS")) {
                teamAddressVisible = settings.getJSONObject("TEAM_ADDRESS").getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            if (settings.has("SPLASH_SECONDARY_LOGO")) {
                splashSecondaryLogoVisible = settings.getJSONObject("SPLASH_SECONDARY_LOGO").getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            if (settings.has("COMMENTARY")) {
                // COMMENTARY and WAGON_WHEEL are read last, so an error at any earlier key leaves
                // both flags false.
                otherSettings.applyCommentary(settings.getJSONObject("COMMENTARY"));
            }

            if (settings.has("WAGON_WHEEL")) {
                otherSettings.applyWagonWheel(settings.getJSONObject("WAGON_WHEEL"));
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the config had no ADVERTISMENT section.
     */
    public AdvertisementSettings getAdvertisementSettings() {
        return advertisementSettings;
    }

    public BottomMenuSettings getBottomMenuSettings() {
        return bottomMenuSettings;
    }

    public CricspaceSettings getCricspaceSettings() {
        return cricspaceSettings;
    }

    public GallerySettings getGallerySettings() {
        return gallerySettings;
    }

    public OtherSettings getOtherSettings() {
        return otherSettings;
    }

    public MyProfileSettings getMyProfileSettings() {
        return myProfileSettings;
    }

    public SearchPageSettings getSearchSettings() {
        return searchSettings;
    }

    /**
     * Never null: it falls back to a HomeMenuConfig built from empty JSON.
     */
    public HomeMenuConfig getSideMenuSettings() {
        return sideMenuSettings;
    }

    public TournamentSettings getTournamentSettings() {
        return tournamentSettings;
    }

    public boolean getPlayerAddressVisible() {
        return playerAddressVisible;
    }

    public boolean getSplashSecondaryLogoVisible() {
        return splashSecondaryLogoVisible;
    }

    public boolean getTeamAddressVisible() {
        return teamAddressVisible;
    }
}
