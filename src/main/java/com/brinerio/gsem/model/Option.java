/*
 * Holds display data for one option, namely a title, subtitle, icon URL, hint and sort order, each
 * stored as given with no parsing or checks.
 */
package com.brinerio.gsem.model;

public class Option {

	/**
	 * Package-private, so same-package code can read these directly.
	 */
	String title,subtitle,iconUrl,hint;
	private int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHint(String hint) {
		this.hint = hint;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
