package com.rentedex.ui.buyer.model;

/**
 * Local-only filter chip: id is the chip position as a String, value the category name, image its
 * picture, and selected the chip state.
 */
public class IdValueModel {

    /**
     * Null until setId is called; nothing here assigns a default.
     */
    private String id;
    private String value;
    private String image;
    /**
     * false by default, so every new chip starts unselected until setSelected(true).
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Null for a chip built without a picture.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
