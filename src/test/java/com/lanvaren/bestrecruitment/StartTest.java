package com.lanvaren.bestrecruitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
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
    public void launcherShowsThreeTabsAndLoggedOutMine() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.home_tab)).getText().toString());
        assertEquals("职位", ((TextView) activity.findViewById(R.id.position_tab)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.mine_tab)).getText().toString());
        screenshot(activity.getWindow().getDecorView(), new File("target/start.png"));

        activity.findViewById(R.id.mine_tab).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(hasText(pager.getChildAt(2), "未登录") || hasText(pager, "未登录"));
    }

    private static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
