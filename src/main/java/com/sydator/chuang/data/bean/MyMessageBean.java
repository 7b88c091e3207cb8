/*
 * Read-only view of a message: cover logo and name, a creation time, then nine image strings and
 * nine content strings in slots A to I. It has the same slots as CreateMessageBean plus
 * createTime, but no setters. Its fields are therefore filled only reflectively, as Gson does, and
 * any unset slot reads as null.
 */
package com.sydator.chuang.data.bean;

public class MyMessageBean {
    private String coverLogo;
    private String coverName;
    private String createTime;
    /**
     * The slots are separate fields, so a reader calls getImgA through getImgI in turn. If only
     * imgA to imgC were filled, getImgD through getImgI return null.
     */
    private String imgA;
    private String imgB;
    private String imgC;
    private String imgD;
    private String imgE;
    private String imgF;
    private String imgG;
    private String imgH;
    private String imgI;
    private String contentA;
    private String contentB;
    private String contentC;
    private String contentD;
    private String contentE;
    private String contentF;
    private String contentG;
    private String contentH;
    private String contentI;

    public String getCoverLogo() {
        return coverLogo;
    }

    public String getCoverName() {
        return coverName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgA() {
        return imgA;
    }

    public String getImgB() {
        return imgB;
    }

    public String getImgC() {
        return imgC;
    }

    public String getImgD() {
        return imgD;
    }

    public String getImgE() {
        return imgE;
    }

    public String getImgF() {
        return imgF;
    }

    public String getImgG() {
        return imgG;
    }

    public String getImgH() {
        return imgH;
    }

    public String getImgI() {
        return imgI;
    }

    public String getContentA() {
        return contentA;
    }

    public String getContentB() {
        return contentB;
    }

    public String getContentC() {
        return contentC;
    }

    public String getContentD() {
        return contentD;
    }

    public String getContentE() {
        return contentE;
    }

    public String getContentF() {
        return contentF;
    }

    public String getContentG() {
        return contentG;
    }

    public String getContentH() {
        return contentH;
    }

    public String getContentI() {
        return contentI;
    }
}
