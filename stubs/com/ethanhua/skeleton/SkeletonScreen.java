// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry reachable here serves: placeholder layouts shown while data loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
