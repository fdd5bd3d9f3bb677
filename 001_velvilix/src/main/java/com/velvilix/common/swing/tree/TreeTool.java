/*
 * Static JTree helpers. One walks down from a root, matching one user object per level, to build a
 * TreePath. The other recursively collapses every node under a path, children before parents.
 */
package com.velvilix.common.swing.tree;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeTool {
	/**
	 * 根据UserObject获取Node的TreePath
	 * 
	 * @param rootTreeNode
	 * @param objects
	 * @return 如果不存在返回null
	 */
	public static TreePath getNodeByUserObject(DefaultMutableTreeNode rootTreeNode,Object... objects) {
		// With no objects, the loop is skipped and the path holds only the root. For (root, "王菲",
		// "流年") it descends root→王菲→流年, taking the first child whose user object equals each
		// value. A null element throws NullPointerException at equals.
		DefaultMutableTreeNode treeNode = rootTreeNode;
		for (Object object : objects) {
			boolean finded=false;
			for (int i = 0; i < treeNode.getChildCount(); i++) {
				DefaultMutableTreeNode childNode=(DefaultMutableTreeNode)treeNode.getChildAt(i);
				if(object.equals(childNode.getUserObject())) {
					finded=true;
					treeNode=childNode;
					break;
				}
			}
			if(!finded) return null;//没有找到
		}
		return new TreePath(treeNode.getPath());
	}
	
	/**
	 * 节点变化的时候会自动关闭，所以每次需要重新刷新一下
	 * @param jtree
	 * @param parentPath
	 * @param isRoot 是否包含rootNode，包含则alwaysClose
	 */
    public static void collapseAll(JTree jtree, TreePath parentPath, boolean isRoot){   
        // With isRoot true, the start node is always collapsed. Otherwise, every node except the
        // model root is collapsed.
        boolean isCollapseSelf = isRoot?true:!(parentPath.getLastPathComponent().equals(jtree.getModel().getRoot()));
        TreeNode node = (TreeNode)parentPath.getLastPathComponent();   
        if (node.getChildCount() >= 0)
        {   
            Enumeration<?> e = node.children(); 
            while (e.hasMoreElements())
            {   
                TreeNode n = (TreeNode)e.nextElement();   
                TreePath path = parentPath.pathByAddingChild(n);   
                // Children are collapsed before their parent. Collapsing only a parent keeps the
                // expanded state of its descendants, which would reappear when the parent is
                // reopened.
                collapseAll(jtree, path,false);   
            }   
        }    
        if (isCollapseSelf)
        {   
        	jtree.collapsePath(parentPath);
        }    
    }    

}
