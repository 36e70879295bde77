// Stand-in for com.xiaofeng:flowlayoutmanager, which no registry here serves:
// the side each row of FlowLayoutManager is packed against (LEFT, RIGHT).
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT, RIGHT
}
