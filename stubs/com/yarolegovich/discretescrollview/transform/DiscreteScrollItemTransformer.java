// Stand-in for discrete-scrollview (com.yarolegovich:discrete-scrollview), which no registry reachable here serves.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 when the item is centred, -1 / 1 one item to the left / right. */
    void transformItem(View item, float position);
}
