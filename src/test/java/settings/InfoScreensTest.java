package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StubServers;

/** About, profile, web page and gallery screens show what they are given or what was stored. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Rule
    public final StubServers servers = new StubServers();

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsWhatAppInfoStored() throws Exception {
        // The launcher's /app_info request stores the backend's settings, about texts included.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        SharedPreferences prefs = (SharedPreferences) new SessionHolder(context, 5).second;
        for (int i = 0; i < 200 && !prefs.contains("app_author"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Home Player", text(about, R.id.tv_company));
        assertEquals("support@app.example", text(about, R.id.tv_email));
        assertEquals("N/A", text(about, R.id.tv_contact));
        assertEquals("13.0.0", text(about, R.id.tv_version));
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
        new SessionHolder(context, 5).saveCredentials(user, server);

        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("demo", text(profile, R.id.tv_profile_name));
        assertEquals("1 / 2", text(profile, R.id.tv_active_connections));
        assertEquals("July 01, 2025", text(profile, R.id.tv_card_expiry));
        assertEquals("Welcome", text(profile, R.id.tv_profile_note));
        assertEquals(View.GONE, profile.findViewById(R.id.tv_active).getVisibility());
        assertEquals("Expired", text(profile, R.id.tv_active_none));
    }

    @Test
    public void webPageLoadsItsUrl() {
        String url = servers.backend.baseUrl() + "/terms";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web_url", url).putExtra("page_title", "Terms")).setup().get();
        assertEquals("Terms", text(web, R.id.tv_page_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void galleryShowsTheImagesWithAFilePath() {
        String images = "[{\"file_path\":\"/a.jpg\",\"width\":1280,\"height\":720},{\"width\":10},{\"file_path\":\"/b.jpg\"}]";
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putExtra("title", "Backdrops").putExtra("images", images)).setup().get();
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("/b.jpg", gallery.imageList.get(1).filePath);

        GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fl_empty).getVisibility());
    }
}
