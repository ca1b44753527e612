/*
 * One row of the image-and-text list. The three-argument constructor sets img2 to 0, which the
 * list adapter reads as no second image and hides.
 */
package com.pelletro.mylibrary.Enity;

/**
 * 列表的一行：左图 img、右图 img2（0 为没有）、主文字 t1、副文字 t2
 */
public class Chu_Recyle01 {
    private int img;
    private int img2;
    private String t1;
    private String t2;

    public Chu_Recyle01(int img, int img2, String t1, String t2) {
        this.img = img;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(int img, String t1, String t2) {
        this(img, 0, t1, t2);
    }

    public int getImg() {
        return img;
    }

    public int getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
