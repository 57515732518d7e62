/*
 * Camera listener that turns the picture bytes from a BasicInfoImageFragment's camera into its
 * profile picture. It decodes the bytes, passes the bitmap through the fragment's rotateAndMirror
 * and then scaleBitmap with 500, and keeps the result in capturedBitmap, where
 * ProfileUpdateRequest reads it for upload. Finally it swaps the capture layout for the preview.
 */
package com.brinerio.gsem.profile;

import android.graphics.BitmapFactory;
import android.view.View;

import com.otaliastudios.cameraview.CameraListener;

import java.io.ByteArrayOutputStream;

class ImageCaptureCallback extends CameraListener {
    final BasicInfoImageFragment fragment;

    ImageCaptureCallback(final BasicInfoImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        fragment.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        fragment.capturedBitmap = fragment.rotateAndMirror(fragment.capturedBitmap);
        fragment.capturedBitmap = fragment.scaleBitmap(fragment.capturedBitmap, 500);
        fragment.profileImageView.setImageBitmap(fragment.capturedBitmap);
        fragment.captureImageLayout.setVisibility(View.GONE);
        fragment.imageContainer.setVisibility(View.VISIBLE);
    }
}
