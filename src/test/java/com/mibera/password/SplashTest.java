/*
 * Robolectric tests start the splash screen from the package's launch intent, tap its views, and
 * check the intent each tap starts, taken from the application's queue of started activities. Each
 * test calls launch first, since the helpers read the shared splash field it sets. The
 * interstitial ad finishes loading only once the main looper runs its posted task, and show clears
 * the loaded flag, so the ad's state shows whether a tap showed it.
 */
package com.mibera.password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.mobilemerit.wifi.Main2Activity;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    Application app = RuntimeEnvironment.getApplication();
    Splash splash;

    // Starts the app as the launcher does
    void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry is Splash, not just any activity.
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    View button(String word) {
        ArrayList<View> views = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text matches; throws if none does.
        return views.get(0);
    }

    // Taps the view and returns what it started
    Intent tap(View view) {
        view.performClick();
        // Pops the queue; a tap that starts nothing gives null, so callers fail on getComponent.
        return shadowOf(app).getNextStartedActivity();
    }

    void assertOpensNext(String word, boolean adLoaded) {
        assertEquals(Main2Activity.class.getName(), tap(button(word)).getComponent().getClassName());
        assertEquals(adLoaded, splash.mInterstitialAd.isLoaded());
    }

    // The start: saves the screen to target/splash.png
    @Test
    public void launchShowsScreenAndLoadsAd() throws Exception {
        launch();
        assertEquals(true, splash.mInterstitialAd.isLoaded());
        View screen = splash.getWindow().getDecorView();
        // Uses the decor view's size after setup's layout; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/splash.png"));
    }

    @Test
    public void suggestedAppsOpenStoreOrElseWeb() {
        launch();
        int[] ids = {R.id.app_1, R.id.app_2, R.id.app_3, R.id.app_4};
        String[] apps = {"com.speedram.booster.cleaner2017", "com.Batterieplus.saver2017",
                "com.FlashAlert.smscall", "com.Hackerpassword.keywifi"};
        for (int i = 0; i < 4; i++) {
            assertEquals("market://details?id=" + apps[i], tap(splash.findViewById(ids[i])).getDataString());
        }
        String web = "https://play.google.com/store/apps/details?id=" + apps[3];
        // With checkActivities on, the store intent resolves to nothing and startActivity throws;
        // only the web address has a resolver, so the test expects the fourth view to fall back to
        // it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(app).checkActivities(true);
        assertEquals(web, tap(splash.findViewById(ids[3])).getDataString());
    }

    @Test
    public void adButtonsShowLoadedAdAndRequestNext() {
        for (String word : new String[] {"One", "Three", "Review"}) {
            launch();
            // The ad loaded during setup, so the first tap shows it and leaves isLoaded false.
            assertOpensNext(word, false);
            // Tapped while the next ad loads
            assertOpensNext(word, false);
            // Running the posted load shows that a tap requested a new ad.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(true, splash.mInterstitialAd.isLoaded());
        }
    }

    @Test
    public void plainButtonsOpenDeclaredScreenWithoutAd() {
        // Set before launch so that starting an undeclared activity throws.
        shadowOf(app).checkActivities(true);
        launch();
        // These buttons never show the ad, so it stays loaded after each tap.
        assertOpensNext("Two", true);
        assertOpensNext("Four", true);
        Robolectric.buildActivity(Main2Activity.class).setup();
    }

    @Test
    public void policyOpensPrivacyPolicy() {
        launch();
        assertEquals("http://policy.example/2017/03/privacy-policy-application-notice-to.html",
                tap(button("Policy")).getDataString());
    }
}
