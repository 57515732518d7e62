/*
 * Pager adapter with one page per GalleryImage, showing a zoomable image plus title and date text.
 * Each page inflates image_item and loads AppHelper.baseUrl plus the description through Glide
 * into an ImageLoadTarget. The PageSelectedListener is called with the page's position every time
 * a page is created. The items list is the caller's own list, and the shown callers install a new
 * adapter after changing it.
 */
package com.brinerio.gsem.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {

    /**
     * This empty list is replaced by the constructor argument.
     */
    ArrayList<GalleryImage> items = new ArrayList<GalleryImage>();

    Context context;
    LayoutInflater inflater;
    PageSelectedListener listener;

    public ImagePagerAdapter(Context context, ArrayList<GalleryImage> items, PageSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, final int position) {
        // Inflated without attaching and added to the parent below, which is the order
        // PagerAdapter expects.
        View mainView = inflater.inflate(R.layout.image_item, parent, false);
        GalleryImage image = items.get(position);
        SubsamplingScaleImageView imageView = mainView.findViewById(R.id.imagePagerView);
        TextView count= mainView.findViewById(R.id.img_count);
        TextView title = mainView.findViewById(R.id.img__textview_title);
        TextView UpdatedDate = mainView.findViewById(R.id.img_updated_Date);
        title.setText(image.getTitle());
        UpdatedDate.setText(image.getAdditionalInfo());
        // Tags the title view with its page index.
        title.setTag(position);


        // The description holds the relative image URL, so the full address is baseUrl followed by
        // it.
        Glide.with(context).asBitmap()
                .load(AppHelper.baseUrl+image.getDescription())
                .into(new ImageLoadTarget(this,imageView));

        // Only an empty title is hidden; the "no title" default from ImageListCallback is still
        // shown.
        if (image.getTitle().isEmpty())
            title.setVisibility(View.GONE);
        else
            title.setVisibility(View.VISIBLE);

        parent.addView(mainView);
        // Fires when a page is created, not when it becomes visible. Because ViewPager also builds
        // neighbouring pages, it runs for those too.
        listener.onPageSelected(position);

        return mainView;
    }

    /**
     * Casts to FrameLayout, so the root view of image_item must be a FrameLayout, or this and
     * isViewFromObject throw ClassCastException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView(((FrameLayout) object));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == ((FrameLayout) object));
    }


    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
