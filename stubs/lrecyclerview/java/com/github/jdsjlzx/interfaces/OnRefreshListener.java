// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves here: only what the app calls.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
