/*
 * Page of praise or collect results with three separate lists (projects, user details and
 * praise/collect records) and a hasNextPage flag. Only getters are declared, and the class itself
 * does not relate an entry in one list to an entry in another.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class SimpleBeanOfPraiseCollectList {
    private List<QueryProjectBaseBean> list;
    private List<QueryUserDetailBaseBean> userList;
    private List<PraiseAndCollectBaseBean> comPraiseList;
    private boolean hasNextPage;

    public List<QueryProjectBaseBean> getList() {
        return list;
    }

    public List<QueryUserDetailBaseBean> getUserList() {
        return userList;
    }

    public List<PraiseAndCollectBaseBean> getComPraiseList() {
        return comPraiseList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
