/*
 * A plain in-memory filter option holding an id, a display name and a selection flag; it has no
 * Gson annotations and is built only through its two-argument constructor.
 */
package com.rentedex.ui.seller.model;

public class FilterStaticModel {
    int id;
    String Name;
    boolean isClicker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves isClicker at its default false until setClicker is called.
     */
    public FilterStaticModel(String name, int id) {
        Name = name;
        this.id = id;
    }

    public boolean isClicker() {
        return isClicker;
    }

    public void setClicker(boolean clicker) {
        isClicker = clicker;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
