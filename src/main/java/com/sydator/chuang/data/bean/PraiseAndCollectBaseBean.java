/*
 * Read-only pair of a common id and a creation time, both kept as strings.
 */
package com.sydator.chuang.data.bean;

public class PraiseAndCollectBaseBean {
    private String commonId;
    private String createTime;

    public String getCommonId() {
        return commonId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
