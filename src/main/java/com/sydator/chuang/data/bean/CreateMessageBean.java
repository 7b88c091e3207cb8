/*
 * Holds a message being composed: a cover logo and cover name, then nine image strings and nine
 * content strings in fixed slots lettered A to I. Every field has both a getter and a setter, so
 * the object can be filled step by step and read back. MyMessageBean has the same slots plus a
 * creation time but only getters; this class has no time field.
 */
package com.sydator.chuang.data.bean;

public class CreateMessageBean {
    /**
     * coverLogo and coverName are independent Strings. Neither setter checks for null or empty
     * input, so blank values pass straight through.
     */
    private String coverLogo;
    private String coverName;
    /**
     * These are nine fixed fields rather than a list, so at most nine images fit. Adding a tenth
     * means adding a field with its own getter and setter, and any unset slot reads as null.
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
    /**
     * The content slots mirror the image slots letter for letter, but the class does not tie them
     * together. Setting imgC leaves contentC untouched, and the reverse also holds.
     */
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

    public void setCoverLogo(String coverLogo) {
        this.coverLogo = coverLogo;
    }

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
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

    public String getContentA() {
        return contentA;
    }

    public void setContentA(String contentA) {
        this.contentA = contentA;
    }

    public String getContentB() {
        return contentB;
    }

    public void setContentB(String contentB) {
        this.contentB = contentB;
    }

    public String getContentC() {
        return contentC;
    }

    public void setContentC(String contentC) {
        this.contentC = contentC;
    }

    public String getContentD() {
        return contentD;
    }

    public void setContentD(String contentD) {
        this.contentD = contentD;
    }

    public String getContentE() {
        return contentE;
    }

    public void setContentE(String contentE) {
        this.contentE = contentE;
    }

    public String getContentF() {
        return contentF;
    }

    public void setContentF(String contentF) {
        this.contentF = contentF;
    }

    public String getContentG() {
        return contentG;
    }

    public void setContentG(String contentG) {
        this.contentG = contentG;
    }

    public String getContentH() {
        return contentH;
    }

    public void setContentH(String contentH) {
        this.contentH = contentH;
    }

    public String getContentI() {
        return contentI;
    }

    public void setContentI(String contentI) {
        this.contentI = contentI;
    }
}
