/*
 * Resolves the launcher intent from the manifest and opens it. It then checks the three tab
 * labels, saves a screenshot, taps the Mine tab and checks that the pager moved to it.
 */
package com.lanvaren.bestrecruitment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher opens the main screen with its three tabs. Also the README's start
 * command, which leaves a screenshot of the first screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends TestSupport {

    @Test
    public void launcherShowsThreeTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = open(MainActivity.class, launch);
        assertEquals("首页", text(activity, R.id.home_tab));
        assertEquals("职位", text(activity, R.id.position_tab));
        assertEquals("我的", text(activity, R.id.mine_tab));
        // With the xhdpi 360x640 dp qualifiers, the decor view is 720 by 1280 pixels, and the
        // native graphics mode makes the drawing produce real pixels.
        screenshot(activity.getWindow().getDecorView(), new File("target/start.png"));

        click(activity, R.id.mine_tab);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Mine is the third page, at index 2.
        assertEquals(2, pager.getCurrentItem());
    }

    private static void screenshot(View view, File file) throws Exception {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws; the PNG format ignores the
        // quality value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
