package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * One product image slot. id is the server image id (0 for none) and image its URL; imageUpload
 * is a locally picked file waiting to be uploaded and is never (de)serialized.
 */
public class Product_images {

    /**
     * An int, so a missing or null id reads as 0, the value that marks a slot with no server
     * image.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Being transient, Gson neither reads it from a reply nor writes it into JSON.
     */
    private transient File imageUpload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public File getImageUpload() {
        return imageUpload;
    }

    public void setImageUpload(File imageUpload) {
        this.imageUpload = imageUpload;
    }

}
