package com.brinerio.gsem.cricspace;

/**
 * One entry of the feed's "More" sheet: the label shown under the icon, the icon URL, the entry
 * type ("chat" shows the unread badge) and the title the click handler routes on.
 */
public class MoreSheetItem {
    private String name = "";
    private String image = "";
    private String type = "";
    private String title = "";

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
