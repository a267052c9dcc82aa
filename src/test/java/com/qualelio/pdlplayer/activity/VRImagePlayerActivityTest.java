/*
 * Robolectric test that follows an image from the storage root to the VR image player. It writes a
 * 4000×500 PNG into the root directory, opens the computer-files list from LocalActivity, clicks
 * the single row and checks that the resulting intent resolves to VRImagePlayerActivity. It then
 * starts that activity and polls until its VR library has a texture, whose size shows the image
 * was scaled down with its aspect ratio kept.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VRImagePlayerActivityTest {

    @Test
    public void imageFromComputerFilesOpensInImagePlayerScaledIntoTexture() throws Exception {
        File dir = new File(PathUtil.resolvePath(StorageConfig.rootDir));
        dir.mkdirs();
        ImageIO.write(new BufferedImage(4000, 500, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "pano.png"));
        // Maps the png extension to image/png so the MIME type of pano.png can be found from its
        // extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        LocalActivity menu = Robolectric.buildActivity(LocalActivity.class).setup().get();
        menu.findViewById(R.id.compter_button).performClick();
        YetUploadingActivity files = Robolectric.buildActivity(YetUploadingActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView list = (ListView) files.findViewById(R.id.data_lv);
        // The file list fills asynchronously; this waits for exactly the one row for pano.png.
        LocalVideosTest.waitFor(list, 1);

        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(files).getNextStartedActivity();
        // Resolving through the package manager checks the manifest intent filters, not just the
        // class named in the intent.
        assertEquals(VRImagePlayerActivity.class.getName(), files.getPackageManager()
                .resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        VRImagePlayerActivity a = Robolectric.buildActivity(VRImagePlayerActivity.class, open).setup().get();
        Bitmap texture = null;
        // Decoding runs off the main thread, so each round advances the looper 50 ms and sleeps 10
        // ms real time, up to 500 rounds. If no texture ever appears, texture stays null and the
        // assertions below fail with a NullPointerException.
        for (int i = 0; i < 500 && texture == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            texture = a.vrLibrary.getTexture();
            Thread.sleep(10);
        }
        // 4000×500 has ratio 8:1; at width 3072 the height is 3072 / 8 = 384, so the image was
        // scaled with its proportions kept.
        assertEquals(3072, texture.getWidth());
        assertEquals(384, texture.getHeight());
    }
}
