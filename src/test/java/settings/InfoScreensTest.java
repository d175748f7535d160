/*
 * Builds each info screen under Robolectric and reads its views back. The about page depends on
 * settings the launcher stores from the stub backend's /app_info. The profile page depends on
 * credentials saved through SessionHolder. The web page and gallery take everything from intent
 * extras.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.model.LoginInfo;
import app.model.ServerInfo;
import app.session.SessionHolder;
import lantevik.welmetro.activity.AboutUsActivity;
import lantevik.welmetro.activity.GalleryActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Steps;
import testsupport.StubServers;

/** About, profile, web page and gallery screens show what they are given or what was stored. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Rule
    public final StubServers servers = new StubServers();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsWhatAppInfoStored() throws Exception {
        // The launcher's /app_info request stores the backend's settings, about texts included.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        SharedPreferences prefs = (SharedPreferences) new SessionHolder(context, 5).second;
        // The app_author key marks that the /app_info answer has been stored, so the about page
        // reads complete settings.
        Steps.until(() -> prefs.contains("app_author"));
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Home Player", Steps.text(about, R.id.tv_company));
        assertEquals("support@app.example", Steps.text(about, R.id.tv_email));
        assertEquals("N/A", Steps.text(about, R.id.tv_contact));
        assertEquals("13.0.0", Steps.text(about, R.id.tv_version));
    }

    @Test
    public void profileShowsTheSignedInAccount() {
        LoginInfo user = new LoginInfo();
        user.username = "demo";
        user.password = "demo1234";
        user.status = "Expired";
        user.message = "Welcome";
        user.expDate = "1751371200"; // 1 July 2025, noon UTC
        user.activeCons = "1";
        user.maxConnections = "2";
        ServerInfo server = new ServerInfo();
        server.isXui = true;
        // The account and server info are saved before the profile screen is created, so its views
        // are filled from them.
        new SessionHolder(context, 5).saveCredentials(user, server);

        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("demo", Steps.text(profile, R.id.tv_profile_name));
        // Connections are shown as active / max, here activeCons 1 and maxConnections 2.
        assertEquals("1 / 2", Steps.text(profile, R.id.tv_active_connections));
        // The expiry is epoch seconds and is formatted as month name, two-digit day and year:
        // 1751371200 gives July 01, 2025.
        assertEquals("July 01, 2025", Steps.text(profile, R.id.tv_card_expiry));
        assertEquals("Welcome", Steps.text(profile, R.id.tv_profile_note));
        // With status Expired, the active badge is hidden and the status text goes to
        // tv_active_none instead.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_active).getVisibility());
        assertEquals("Expired", Steps.text(profile, R.id.tv_active_none));
    }

    @Test
    public void webPageLoadsItsUrl() {
        String url = servers.backend.baseUrl() + "/terms";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web_url", url).putExtra("page_title", "Terms")).setup().get();
        assertEquals("Terms", Steps.text(web, R.id.tv_page_title));
        // Robolectric's WebView records the address passed to loadUrl without fetching it, so this
        // checks only the URL handed over.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void galleryShowsTheImagesWithAFilePath() {
        // Of three entries, only the first and third have file_path. The middle one is dropped, so
        // two rows remain and index 1 is /b.jpg.
        String images = "[{\"file_path\":\"/a.jpg\",\"width\":1280,\"height\":720},{\"width\":10},{\"file_path\":\"/b.jpg\"}]";
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putExtra("title", "Backdrops").putExtra("images", images)).setup().get();
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("/b.jpg", gallery.imageList.get(1).filePath);

        // An intent without the images extra shows the empty-state view.
        GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fl_empty).getVisibility());
    }
}
