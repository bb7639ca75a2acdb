/*
 * A Robolectric test that finds the launcher activity through the package manager instead of
 * naming it. It starts that activity with the Device sound pool shadow and native graphics, then
 * idles the looper. It checks the application's settings, purchases and sound services, then the
 * two titles and the three menu buttons. Finally it renders the decor view into a bitmap and saves
 * it as a PNG.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as the device does: the manifest's launcher activity, with the device's part for
 * audio. Prints what the menu shows and writes a picture of it to target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsTheLauncherScreen() throws Exception {
        Device.reset();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws, and fails the test, if the launcher entry names a class that is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the load-complete callbacks posted by LoadingSoundPool before
        // isGameSoundServiceLoaded is checked.
        Device.idle();

        Application app = (Application) activity.getApplication();
        assertNotNull(app.getSettingsService());
        assertNotNull(app.getPurchasesService());
        assertTrue(app.isGameSoundServiceLoaded());

        TextView title1 = activity.findViewById(R.id.textTitle1);
        TextView title2 = activity.findViewById(R.id.textTitle2);
        System.out.println("Menu title: " + title1.getText());
        System.out.println("Menu title: " + title2.getText());
        assertEquals(View.VISIBLE, title1.getVisibility());
        // tags and ids are parallel arrays: the button at ids[i] must carry the string tags[i], so
        // R.id.play must carry "start".
        String[] tags = {"start", "settings", "payment"};
        int[] ids = {R.id.play, R.id.settings, R.id.purchases};
        for (int i = 0; i < ids.length; i++) {
            ImageView button = activity.findViewById(ids[i]);
            assertEquals(tags[i], button.getTag());
            assertNotNull(button.getDrawable());
            System.out.println("Menu button: " + button.getTag());
        }

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is 0. NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, so writing fails if
        // no target directory exists there.
        File picture = new File("target/menu.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Menu picture: " + picture.getAbsolutePath());
    }
}
