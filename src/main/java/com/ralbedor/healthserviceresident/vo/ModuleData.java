package com.ralbedor.healthserviceresident.vo;

/**
 * A tile of a module grid or list: its name and picture.
 */
public class ModuleData {

    private String name;
    private int imageResourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
