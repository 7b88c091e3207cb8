// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.loadmore): the
// load-more row type. The app only passes null to setLoadMoreView, so it has no members here.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
