package com.youyi.imgsdklibrary.data;

/**
 * Stand-in for the YY image picker's result item (no registry serves it): one picked file.
 */
public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
