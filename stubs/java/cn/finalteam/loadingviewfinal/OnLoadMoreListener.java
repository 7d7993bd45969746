// Stand-in for LoadingViewFinal's OnLoadMoreListener: asked for more content.
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {
    void loadMore();
}
