/*
 * Holds ten text/photo pairs lettered A through J, each a String that is read and written only
 * through plain accessors. The letter is the only link between a text and its photo: textC goes
 * with photoC. QueryProjectBaseBean carries the same pairs plus textK, and this class has no textK
 * slot, so copying from that record letter by letter leaves textK behind. No constructor is
 * declared, so the default no-argument one applies and every field starts as null.
 */
package com.sydator.chuang.data.bean;

public class RichTextA_JBean {


    /**
     * Fields are laid out in pairs, and a text may be set without its photo or the other way
     * round; nothing here checks that both halves of a pair are filled.
     */
    private String textA;
    private String photoA;
    private String textB;
    private String photoB;
    private String textC;
    private String photoC;
    private String textD;
    private String photoD;
    private String textE;
    private String photoE;
    private String textF;
    private String photoF;
    private String textG;
    private String photoG;
    private String textH;
    private String photoH;
    private String textI;
    private String photoI;
    private String textJ;
    private String photoJ;

    /**
     * Getters return null for any slot that was never set, and setters accept null or empty text
     * without checks, so a caller that renders the slots has to handle both.
     */
    public String getTextA() {
        return textA;
    }

    public void setTextA(String textA) {
        this.textA = textA;
    }

    public String getPhotoA() {
        return photoA;
    }

    public void setPhotoA(String photoA) {
        this.photoA = photoA;
    }

    public String getTextB() {
        return textB;
    }

    public void setTextB(String textB) {
        this.textB = textB;
    }

    public String getPhotoB() {
        return photoB;
    }

    public void setPhotoB(String photoB) {
        this.photoB = photoB;
    }

    public String getTextC() {
        return textC;
    }

    public void setTextC(String textC) {
        this.textC = textC;
    }

    public String getPhotoC() {
        return photoC;
    }

    public void setPhotoC(String photoC) {
        this.photoC = photoC;
    }

    public String getTextD() {
        return textD;
    }

    public void setTextD(String textD) {
        this.textD = textD;
    }

    public String getPhotoD() {
        return photoD;
    }

    public void setPhotoD(String photoD) {
        this.photoD = photoD;
    }

    public String getTextE() {
        return textE;
    }

    public void setTextE(String textE) {
        this.textE = textE;
    }

    public String getPhotoE() {
        return photoE;
    }

    public void setPhotoE(String photoE) {
        this.photoE = photoE;
    }

    public String getTextF() {
        return textF;
    }

    public void setTextF(String textF) {
        this.textF = textF;
    }

    public String getPhotoF() {
        return photoF;
    }

    public void setPhotoF(String photoF) {
        this.photoF = photoF;
    }

    public String getTextG() {
        return textG;
    }

    public void setTextG(String textG) {
        this.textG = textG;
    }

    public String getPhotoG() {
        return photoG;
    }

    public void setPhotoG(String photoG) {
        this.photoG = photoG;
    }

    public String getTextH() {
        return textH;
    }

    public void setTextH(String textH) {
        this.textH = textH;
    }

    public String getPhotoH() {
        return photoH;
    }

    public void setPhotoH(String photoH) {
        this.photoH = photoH;
    }

    public String getTextI() {
        return textI;
    }

    public void setTextI(String textI) {
        this.textI = textI;
    }

    public String getPhotoI() {
        return photoI;
    }

    public void setPhotoI(String photoI) {
        this.photoI = photoI;
    }

    public String getTextJ() {
        return textJ;
    }

    public void setTextJ(String textJ) {
        this.textJ = textJ;
    }

    /**
     * photoJ closes the last pair, and there is no K pair in this class.
     */
    public String getPhotoJ() {
        return photoJ;
    }

    public void setPhotoJ(String photoJ) {
        this.photoJ = photoJ;
    }
}
