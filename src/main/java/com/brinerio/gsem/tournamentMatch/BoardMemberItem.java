/*
 * Holds one board member's id, image URL and name, fixed at construction, plus a selected flag
 * that starts false.
 */
package com.brinerio.gsem.tournamentMatch;

/**
 * One tournament board member that AssignScorerDialog offers as scorer (USER_ID, IMAGE_URL,
 * FULL_NAME from get-tournament-board-members).
 */
class BoardMemberItem {
    private int id;
    private String imageUrl;
    private String name;
    private boolean selected;

    BoardMemberItem(int id, String imageUrl, String name) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only writer of the flag, so the selection state comes entirely from its callers.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
