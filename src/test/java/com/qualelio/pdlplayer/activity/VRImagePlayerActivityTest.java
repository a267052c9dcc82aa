package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VRImagePlayerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void imageIsLoadedScaledIntoTexture() throws Exception {
        File png = tmp.newFile("pano.png");
        ImageIO.write(new BufferedImage(4000, 500, BufferedImage.TYPE_INT_RGB), "png", png);
        VRImagePlayerActivity a = Robolectric.buildActivity(VRImagePlayerActivity.class,
                new Intent().setData(Uri.fromFile(png))).setup().get();
        Bitmap texture = null;
        for (int i = 0; i < 500 && texture == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            texture = a.vrLibrary.getTexture();
            Thread.sleep(10);
        }
        assertEquals(3072, texture.getWidth());
        assertEquals(384, texture.getHeight());
    }
}
