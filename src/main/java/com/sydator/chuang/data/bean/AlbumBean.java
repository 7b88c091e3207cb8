/*
 * Holds one album entry: a count, up to nine image strings in fixed slots A to I, and a creation
 * time. Because it extends the library's SectionEntity, it can sit in a sectioned list. num and
 * createTime have only getters, so in the shown code they keep their defaults of 0 and null unless
 * filled reflectively, as Gson does for private fields.
 */
package com.sydator.chuang.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AlbumBean extends SectionEntity {
    private int num;
    private String imgA;
    private String imgB;
    private String imgC;
    private String imgD;
    private String imgE;
    private String imgF;
    private String imgG;
    private String imgH;
    private String imgI;
    private String createTime;

    public AlbumBean() {
        // Passes false and null, which marks every instance as an ordinary item rather than a
        // section header, with no header text.
        super(false, null);
    }

    public int getNum() {
        return num;
    }

    public String getImgA() {
        return imgA;
    }

    public void setImgA(String imgA) {
        this.imgA = imgA;
    }

    public String getImgB() {
        return imgB;
    }

    public void setImgB(String imgB) {
        this.imgB = imgB;
    }

    public String getImgC() {
        return imgC;
    }

    public void setImgC(String imgC) {
        this.imgC = imgC;
    }

    public String getImgD() {
        return imgD;
    }

    public void setImgD(String imgD) {
        this.imgD = imgD;
    }

    public String getImgE() {
        return imgE;
    }

    public void setImgE(String imgE) {
        this.imgE = imgE;
    }

    public String getImgF() {
        return imgF;
    }

    public void setImgF(String imgF) {
        this.imgF = imgF;
    }

    public String getImgG() {
        return imgG;
    }

    public void setImgG(String imgG) {
        this.imgG = imgG;
    }

    public String getImgH() {
        return imgH;
    }

    public void setImgH(String imgH) {
        this.imgH = imgH;
    }

    public String getImgI() {
        return imgI;
    }

    public void setImgI(String imgI) {
        this.imgI = imgI;
    }

    public String getCreateTime() {
        return createTime;
    }
}
