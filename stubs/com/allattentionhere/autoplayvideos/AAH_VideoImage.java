// Stand-in for autoplayvideos (com.allattentionhere:autoplayvideos), which no registry reachable here serves.
package com.allattentionhere.autoplayvideos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/** A video surface with its thumbnail image laid over it. */
public class AAH_VideoImage extends FrameLayout {
    private final VideoView videoView;
    private final ImageView imageView;

    public AAH_VideoImage(Context context) {
        this(context, null);
    }

    public AAH_VideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub a plain VideoView is the video surface, where the library uses its own
        // TextureView-based video view.
        videoView = new VideoView(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoView getCustomVideoView() {
        return videoView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
