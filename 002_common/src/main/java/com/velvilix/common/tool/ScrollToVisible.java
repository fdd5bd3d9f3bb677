package com.velvilix.common.tool;

import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * 主要用于处理JTABLE滚动条是否要滚动的算法
 */

public class ScrollToVisible {
    /**
     * 用于处理JTABLE滚动条是否要滚动的算法
     *
     * @param table 表格
     * @param scrollLocation JTABLE最末可视行和第一可视行行数,从0开始
     */
    public static void tableScrollToVisible(JTable table, int[] scrollLocation) {
        // 可视矩形
        Rectangle tableRect = table.getVisibleRect();
        // 最大可视行的位置
        Rectangle maxScrollToRect = table.getCellRect(scrollLocation[0], 0, true);
        // 最小可视行的位置
        Rectangle minScrollToRect = table.getCellRect(scrollLocation[1], 0, true);

        // 如果 minScrollToRect 矩形的上边界高于可视矩形的上边界
        if (tableRect.getMinY() > minScrollToRect.getMinY()) {
            // 移动 minScrollToRect 到可视范围
            table.scrollRectToVisible(minScrollToRect);
        }
        // 如果 maxScrollToRect 矩形的下边界低于可视矩形的下边界
        if (tableRect.getMaxY() < maxScrollToRect.getMaxY()) {
            // 移动 maxScrollToRect 到可视范围
            table.scrollRectToVisible(maxScrollToRect);
        }
    }
}
