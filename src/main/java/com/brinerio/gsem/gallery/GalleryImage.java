/*
 * Holds one image's id, title, description and extra info as plain strings.
 * GalleryImageViewActivity pages through a list of these and edits the title in place.
 */
package com.brinerio.gsem.gallery;

public class GalleryImage {

    private String imageId;
    /**
     * Changed locally by the title editor, both when editing opens and when it is confirmed or
     * dismissed.
     */
    private String title;
    private String description;
    private String additionalInfo;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
