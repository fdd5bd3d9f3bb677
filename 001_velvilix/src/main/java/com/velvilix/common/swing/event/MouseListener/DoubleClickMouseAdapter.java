/*
 * Tells single presses of the left and right mouse buttons from double presses, and calls one of
 * four empty hooks that subclasses override. The press counter and last button are static, so
 * every instance shares them. A second press of the same button fires the double hook at once, and
 * a task 260 ms after each press fires the single hook if the counter still reads one.
 */
package com.velvilix.common.swing.event.MouseListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Timer;
import java.util.TimerTask;

public abstract class DoubleClickMouseAdapter extends MouseAdapter{
	public static int clickNum = 0;
	public static int lastTimeClickButton = 0;
	public DoubleClickMouseAdapter() {  
    } 
    public void mousePressed(final MouseEvent e) {  
    final MouseEvent me = e;  
    clickNum++;//鼠标点击次数。  
    // Example: two left presses within 260 ms give clickNum 2 with lastTimeClickButton BUTTON1, so
    // mouseLeftDoubleClick runs, and the reset to 0 stops the pending tasks from reporting a
    // single click.
    if(clickNum == 2 && me.getButton() == MouseEvent.BUTTON1 && lastTimeClickButton == MouseEvent.BUTTON1) {// 左键
    	mouseLeftDoubleClick(me);
        clickNum = 0;  
    } else if(clickNum == 2 && me.getButton() == MouseEvent.BUTTON3 && lastTimeClickButton == MouseEvent.BUTTON3) { // 右键
        mouseRightDoubleClick(me);
        clickNum = 0;  
    } else if(clickNum >= 2) { // 按键不同，本次按下重新计为第一次
        clickNum = 1;
    }  
    // java.util.Timer runs the task on its own background thread, not the Swing event thread, so
    // the single-click hooks are called there.
    Timer timer = new Timer();  
    timer.schedule(new TimerTask(){
      @Override  
      public void run(){ 
    	if ((me.getButton() == MouseEvent.BUTTON1) && clickNum == 1){ // 左键
    		mouseLeftSingleClick(me);
            clickNum = 0;  
    	}    
    	if ((me.getButton() == MouseEvent.BUTTON3) && clickNum == 1){ // 右键
    		mouseRightSingleClick(me);
            clickNum = 0;  
    	}    
    	if (clickNum == 1 && me.getButton() != MouseEvent.BUTTON1 && me.getButton() != MouseEvent.BUTTON3){ // 其他按键
            clickNum = 0;  
    	}    
      }  
    }, 260); //延时   
    lastTimeClickButton = e.getButton();
    }  
    
    public void mouseLeftDoubleClick(MouseEvent e){
    }
    
    public void mouseLeftSingleClick(MouseEvent e){
    }
    
    public void mouseRightDoubleClick(MouseEvent e){
    }
    
    public void mouseRightSingleClick(MouseEvent e){
    }
}
