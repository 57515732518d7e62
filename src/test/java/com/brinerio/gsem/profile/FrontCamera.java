/*
 * Makes Robolectric's camera hand back picture bytes that decode as a real image. Each takePicture
 * call builds a 64 by 48 bitmap filled with one colour and compresses it to JPEG at quality 90. It
 * then fires the shutter callback and passes the bytes to the jpeg callback. Tests turn it on
 * through @Config(shadows = FrontCamera.class).
 */
package com.brinerio.gsem.profile;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The phone's camera for the tests: Robolectric's camera, whose pictures are a real (plain) JPEG instead of no bytes. */
@Implements(Camera.class)
public class FrontCamera extends ShadowCamera {

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 120));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        if (shutter != null) shutter.onShutter();
        // The raw callback is never invoked, and the Camera argument of onPictureTaken is passed
        // as null, so a callback here must not rely on it.
        if (jpeg != null) jpeg.onPictureTaken(bytes.toByteArray(), null);
    }
}
