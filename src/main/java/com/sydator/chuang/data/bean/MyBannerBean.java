/*
 * Read-only record holding a project id, logo, name, creation time and status, then ten photo
 * strings and ten text strings in slots lettered A to J. No field has a setter, so values arrive
 * only by reflection, as Gson does for private fields, and any unset field stays null. It is
 * Serializable and holds only Strings, so it can be passed whole through Java serialization.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class MyBannerBean implements Serializable {
    private String projectId;
    private String projectLogo;
    private String projectName;
    private String creatTime;
    private String status;
    /**
     * There are ten slots, A to J: one more than the A-to-I slots in the message and forum beans.
     * Code shared between those types must not assume a fixed count of nine.
     */
    private String photoA;
    private String photoB;
    private String photoC;
    private String photoD;
    private String photoE;
    private String photoF;
    private String photoG;
    private String photoH;
    private String photoI;
    private String photoJ;
    /**
     * textA to textJ run parallel to photoA to photoJ by letter only; nothing here requires a text
     * for every photo.
     */
    private String textA;
    private String textB;
    private String textC;
    private String textD;
    private String textE;
    private String textF;
    private String textG;
    private String textH;
    private String textI;
    private String textJ;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPhotoA() {
        return photoA;
    }

    public String getPhotoB() {
        return photoB;
    }

    public String getPhotoC() {
        return photoC;
    }

    public String getPhotoD() {
        return photoD;
    }

    public String getPhotoE() {
        return photoE;
    }

    public String getPhotoF() {
        return photoF;
    }

    public String getPhotoG() {
        return photoG;
    }

    public String getPhotoH() {
        return photoH;
    }

    public String getPhotoI() {
        return photoI;
    }

    public String getPhotoJ() {
        return photoJ;
    }

    public String getTextA() {
        return textA;
    }

    public String getTextB() {
        return textB;
    }

    public String getTextC() {
        return textC;
    }

    public String getTextD() {
        return textD;
    }

    public String getTextE() {
        return textE;
    }

    public String getTextF() {
        return textF;
    }

    public String getTextG() {
        return textG;
    }

    public String getTextH() {
        return textH;
    }

    public String getTextI() {
        return textI;
    }

    public String getTextJ() {
        return textJ;
    }
}
