package com.brinerio.gsem.tournament;

/**
 * One leaderboard category row (MVP, Best Batsman, 4s ...): its title, shown as the row's name,
 * and the drawable id of its type image.
 */
class BowlingEntry {
    private String title;
    private int typeImage;

    BowlingEntry(String title, int typeImage) {
        this.title = title;
        this.typeImage = typeImage;
    }

    String getTitle() {
        return title;
    }

    String getName() {
        return title;
    }

    int getTypeImage() {
        return typeImage;
    }
}
