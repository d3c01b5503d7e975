package com.dalbenor.mclean.model;

/**
 * One home screen card: its title, the size text shown under it, a drawable id and a colour id.
 */
public class CardItem {
    private String title;
    private String value;
    private int image;
    private int color;

    public CardItem(String title, String value, int image, int color) {
        this.title = title;
        this.value = value;
        this.image = image;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }
}
