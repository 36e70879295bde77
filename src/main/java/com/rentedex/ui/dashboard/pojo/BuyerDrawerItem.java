package com.rentedex.ui.dashboard.pojo;

/**
 * Local-only drawer row: a title and a drawable resource id for its icon.
 */
public class BuyerDrawerItem {

    private String title;
    /**
     * A drawable resource id. 0 until setIcon, and 0 is never a valid resource id.
     */
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

}
