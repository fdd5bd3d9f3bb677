/*
 * Renders channel waveforms to image files with Java2D. create writes centered text on a white
 * JPEG, and the drawing methods paint channels on a black canvas 500 pixels wide, with a dashed
 * blue baseline per channel and one sample per horizontal pixel. Analog samples are divided by a
 * per-channel maximum before scaling, while switch samples are used directly as pixel offsets.
 * Each method builds its path as a prefix plus "/" plus the name, and write errors are only
 * printed.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.ChnInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

public class CreateImage {
	
	/**
	 * Paints str centered on a w by h white canvas, adds a line from (0,0) to (400,50) whatever
	 * the size, saves it as JPEG and returns the path whether or not the write succeeded.
	 */
	public String create(String str,String filePath,int w,int h){
		// The name is the current millisecond time, so two calls in the same millisecond to the
		// same folder write the same file.
		String f = System.currentTimeMillis()+".jpg";
		String path = filePath+"/"+f;
    	File file = new File(path);
		//创建BufferedImage对象
	    BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	    // 获取Graphics2D
	    Graphics2D g2d = (Graphics2D) bi.getGraphics();
	    // 画图
	    g2d.setBackground(Color.WHITE);
	    g2d.clearRect(0, 0, w, h);
	    Font font = new Font("黑体",Font.BOLD, 25);
	    g2d.setFont(font);
	    g2d.setPaint(Color.RED);
	    FontRenderContext context = g2d.getFontRenderContext();
	    Rectangle2D bounds = font.getStringBounds(str, context);
	    // With w=400 and text 100 wide, x=(400-100)/2=150. y is the top of the centered box, and
	    // since bounds.getY() is negative, adding its negation moves y down to the baseline that
	    // drawString expects.
	    double x = (w - bounds.getWidth()) / 2;
	    double y = (h - bounds.getHeight()) / 2;
	    double ascent = -bounds.getY();
	    double baseY = y + ascent;
	    // 写字
	    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
	                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	    g2d.drawString(str, (int) x, (int)baseY);
	    
	    int x1 = 0;
	    int y1 = 0;
	    int x2 = 400;
	    int y2 = 50;
		g2d.drawLine(x1, y1, x2, y2);
	    
	    try {
			// 存储图片
			ImageIO.write(bi, "jpg", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getPath();
	}
	
	
	/**
	 * Draws one 50-pixel band per ChnInfo in list order. Channels with chn_no up to analog_num get
	 * a scaled analog trace and the rest a switch trace; each draws chn_pos from x=5, then
	 * pos_span blank columns, then chz_pos.
	 */
	public static void drawFaultImage(int analog_num,String fileName,List<ChnInfo> data_info_list){
		String filePath = "";
	    String path = filePath+"/"+fileName;
    	File file = new File(path);

	
    	int chn_span_h = 50;
    	int wave = chn_span_h * 2;
    	int image_width = 500;
    	int image_height = 0;
    	// An empty list still gets a 200-pixel canvas, because BufferedImage throws
    	// IllegalArgumentException for a height of zero.
    	if(data_info_list.size()==0){
    		image_height = chn_span_h * 4;
    	}else{
    		image_height =  chn_span_h * data_info_list.size();
    	}
    	
    	//创建BufferedImage对象
    	BufferedImage bi = new BufferedImage(image_width, image_height, BufferedImage.TYPE_INT_RGB);
    	// 获取Graphics2D
    	Graphics2D g2d = (Graphics2D) bi.getGraphics();
    	// 画图
    	g2d.setBackground(Color.BLACK);
    	g2d.clearRect(0, 0, image_width, image_height);
    	
    	Stroke init_sk = g2d.getStroke();
    	Stroke dot_sk = new BasicStroke(1, // 画笔宽度
                //虚线的样式：其中的5f表示一段的长度为5像素，2f表示断开的长度为2像素
		         BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f, new float[] { 5f, 2f }, 0f);
    	
    	int width = image_width;
    	int x_start = 0;
    	int y_start = 0;
    	int y_wave_start = 0;
    	int y_wave_end = 0;
    	int num = 0;
		int change_span_h = 0;
    	int i =0;
    	int j =0;
    	int vertical_offset = 30;

    	
    	for(  i =0;i<data_info_list.size();i++){
    		//画基线
    		x_start = 5;
    		// Baselines sit 30 pixels into each band: channel 0 at y=30, channel 2 at y=130.
    		y_start = chn_span_h*i + vertical_offset;
    		
    		g2d.setPaint(Color.BLUE); 
    		g2d.setStroke(dot_sk);
    		g2d.drawLine(x_start , y_start , width , y_start);	
    		g2d.setStroke(init_sk);
    		
    		//根据通道序号设置颜色
    		if(data_info_list.get(i).chn_no%4 == 1){
        		// Trace and label color follow chn_no mod 4: 1 yellow, 2 green, 3 red, 0 white. A
        		// negative chn_no gives a negative remainder, matches no branch and keeps the blue
        		// paint.
        		g2d.setPaint(Color.YELLOW); 
    		}else if(data_info_list.get(i).chn_no%4 == 2){
        		g2d.setPaint(Color.GREEN); 
    		}else if(data_info_list.get(i).chn_no%4 == 3){
        		g2d.setPaint(Color.RED); 
    		}else if(data_info_list.get(i).chn_no%4 == 0 ){
        		g2d.setPaint(Color.WHITE); 
    		}
    		//写字
    		g2d.drawString(data_info_list.get(i).chn_name, x_start, y_start-10);
    				
    		
    		num = 0;
    		
    		boolean is_swtich = false;
    		
    		change_span_h = chn_span_h * i + vertical_offset;
    		//画波形
    		if(data_info_list.get(i).chn_no <= analog_num){
    			//绘制模拟量波形图
    			for(j = 0 ;data_info_list.get(i).chn_pos!=null && j < data_info_list.get(i).chn_pos.length - 1;j++){
    				
    				// The sample is divided by chn_max and then scaled by half the band height.
    				// With chn_max 100, a sample of 50 gives floor(0.5*50/2)=12, which is 12
    				// pixels below the baseline because screen y grows downward.
    				double start = data_info_list.get(i).chn_pos[j] / (double)data_info_list.get(i).chn_max;
    				double end = data_info_list.get(i).chn_pos[j+1] / (double)data_info_list.get(i).chn_max;
    				
    				y_wave_start = change_span_h + (int)Math.floor(start * chn_span_h / 2);
    				y_wave_end = change_span_h + (int)Math.floor(end * chn_span_h / 2);
    				
    				// Arguments are evaluated left to right, so both x coordinates get the current
    				// column and x_start advances afterward. Each step is a vertical stroke
    				// between two consecutive sample heights.
    				g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    			}
    			x_start = x_start + data_info_list.get(i).pos_span;
    			// The null test sits in the loop condition, so a null or one-element array draws
    			// nothing and leaves x_start unchanged.
    			for(j = 0 ;data_info_list.get(i).chz_pos!=null && j < data_info_list.get(i).chz_pos.length - 1;j++){
    				
    				double start = data_info_list.get(i).chz_pos[j] / (double)data_info_list.get(i).chn_max;
    				double end = data_info_list.get(i).chz_pos[j+1] / (double)data_info_list.get(i).chn_max;
    				
    				y_wave_start = change_span_h +  (int)Math.floor(start * chn_span_h / 2);
    				y_wave_end = change_span_h + (int)Math.floor(end * chn_span_h / 2);
    				
    				g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    			}
    			
    		}else{
    			//绘制开关量波形图
    			for(j = 0 ;data_info_list.get(i).chn_pos!=null && j < data_info_list.get(i).chn_pos.length - 1;j++){
    				
    				// Switch values are raw pixel offsets upward, so a value of 10 is drawn 10
    				// pixels above the baseline. The first sample of each pair sets the color: red
    				// if positive, green otherwise.
    				y_wave_start = change_span_h - data_info_list.get(i).chn_pos[j] ;
    				y_wave_end = change_span_h - data_info_list.get(i).chn_pos[j+1] ;
    				
    				if(data_info_list.get(i).chn_pos[j] > 0){
    					g2d.setPaint(Color.RED);
    					g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    				}else{
    					g2d.setPaint(Color.GREEN);
    					g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    				}
    				
    			}
    			x_start = x_start + data_info_list.get(i).pos_span;
    			for(j = 0 ;data_info_list.get(i).chz_pos!=null && j < data_info_list.get(i).chz_pos.length - 1;j++){
    				
    				y_wave_start = change_span_h - data_info_list.get(i).chz_pos[j] ;
    				y_wave_end = change_span_h - data_info_list.get(i).chz_pos[j+1];
    				
    				if(data_info_list.get(i).chz_pos[j] > 0){
    					g2d.setPaint(Color.RED);
    					g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    				}else{
    					g2d.setPaint(Color.GREEN);
    					g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    				}
    			}
    		}
 
    		
    	}
    	try {
			// 存储图片
			ImageIO.write(bi, "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Overlays all analog channels on one 70-pixel strip with a shared baseline at y=35, each
	 * restarting at x=5. Channels above analog_num and channel names are not drawn, and chz_pos
	 * follows a fixed 10-pixel gap.
	 */
	public static void drawMerger(int analog_num,String fileName,List<ChnInfo> data_info_list){
		String filePath = "";
	    String path = filePath+"/"+fileName;
    	File file = new File(path);
    	
    	int chn_span_h = 50;
    	int image_width = 500;
    	int image_height = 0;
    	image_height = 70;
    	
    	//创建BufferedImage对象
    	BufferedImage bi = new BufferedImage(image_width, image_height, BufferedImage.TYPE_INT_RGB);
    	// 获取Graphics2D
    	Graphics2D g2d = (Graphics2D) bi.getGraphics();
    	// 画图
    	g2d.setBackground(Color.BLACK);
    	g2d.clearRect(0, 0, image_width, image_height);
    	
    	Stroke init_sk = g2d.getStroke();
    	Stroke dot_sk = new BasicStroke(1, // 画笔宽度
                //虚线的样式：其中的5f表示一段的长度为5像素，2f表示断开的长度为2像素
		         BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f, new float[] { 5f, 2f }, 0f);
    	
    	int width = image_width;
    	int x_start = 0;
    	int y_start = 0;
    	int y_wave_start = 0;
    	int y_wave_end = 0;
    	int num = 0;
		int change_span_h = 0;
    	int i =0;
    	int j =0;
    	int vertical_offset = 35;
    	
    	for(  i =0;i<data_info_list.size();i++){
    		//画基线
    		x_start = 5;
    		y_start = vertical_offset;
    		
    		g2d.setPaint(Color.BLUE); 
    		g2d.setStroke(dot_sk);
    		g2d.drawLine(x_start, y_start, width, y_start);	
    		g2d.setStroke(init_sk);
    		
    		//根据通道序号设置颜色
    		if(data_info_list.get(i).chn_no%4 == 1){
        		g2d.setPaint(Color.YELLOW); 
    		}else if(data_info_list.get(i).chn_no%4 == 2){
        		g2d.setPaint(Color.GREEN); 
    		}else if(data_info_list.get(i).chn_no%4 == 3){
        		g2d.setPaint(Color.RED); 
    		}else if(data_info_list.get(i).chn_no%4 == 0 ){
        		g2d.setPaint(Color.WHITE); 
    		}
    		
    		change_span_h = vertical_offset;
    		//画波形
    		if(data_info_list.get(i).chn_no <= analog_num){
    			//绘制模拟量波形图
    			for(j = 0 ;data_info_list.get(i).chn_pos!=null && j < data_info_list.get(i).chn_pos.length - 1;j++){
    				
    				double start = data_info_list.get(i).chn_pos[j] / (double)data_info_list.get(i).chn_max;
    				double end = data_info_list.get(i).chn_pos[j+1] / (double)data_info_list.get(i).chn_max;
    				
    				// The full 35-pixel offset is used, so a sample equal to chn_max lands at
    				// y=70, one past the last row, and larger samples are clipped.
    				y_wave_start = y_start + (int)Math.floor(start * vertical_offset);
    				y_wave_end = y_start + (int)Math.floor(end * vertical_offset);
    				
    				
    				g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    			}
    			x_start += 10;
    			for(j = 0 ;data_info_list.get(i).chz_pos!=null && j < data_info_list.get(i).chz_pos.length - 1;j++){
    				
    				double start = data_info_list.get(i).chz_pos[j] / (double)data_info_list.get(i).chn_max;
    				double end = data_info_list.get(i).chz_pos[j+1] / (double)data_info_list.get(i).chn_max;
    				
    				y_wave_start = y_start + (int)Math.floor(start * vertical_offset);
    				y_wave_end = y_start + (int)Math.floor(end * vertical_offset);
    				
    				g2d.drawLine(x_start ,y_wave_start,x_start++, y_wave_end);
    			}
    			
    		}
    	}
    	
    	try {
			// 存储图片
			ImageIO.write(bi, "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//data，波形数据，二维数组
	//max，记录每个通道的最大值
	public static void drawFaultImage(String fileName,String[] chnName,short[][] data,short[] max){
		// Row i of data and max[i] belong to chnName[i], so both arrays need at least
		// chnName.length rows. Every max[i] must be nonzero, because scaling divides by it.
		String filePath = "";
	    String path = filePath+"/"+fileName;
    	File file = new File(path);

	
    	int chnH = 50;
    	int width = 500;
    	// An empty chnName gives a height of zero, which BufferedImage rejects.
    	int height = chnH * chnName.length;
    	
    	//创建BufferedImage对象
    	BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    	// 获取Graphics2D
    	Graphics2D g2d = (Graphics2D) bi.getGraphics();
    	// 画图
    	g2d.setBackground(Color.BLACK);
    	g2d.clearRect(0, 0, width, height);
    	
    	Stroke init_sk = g2d.getStroke();
    	Stroke dot_sk = new BasicStroke(1, // 画笔宽度
                //虚线的样式：其中的5f表示一段的长度为5像素，2f表示断开的长度为2像素
		         BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f, new float[] { 5f, 2f }, 0f);
    	
    	int x1 = 5;
    	int y1 = 5;
    	int x2 = x1;
    	int y2 = 0;

    	int i =0;
    	int j = 0;

    	for(  i =0;i<chnName.length;i++){
    		//写字
    		x1 = 5;
    		// The label and dashed baseline share y=15 within each band, and the trace base then
    		// moves 5 pixels lower (25-20). For channel 1 that puts the label at 65 and the trace
    		// base at 70.
    		y1 = chnH * i + 15;
    		g2d.drawString(chnName[i], x1, y1);
    		
    		
    		//画基线
    		x2 = x1;
    		
    		g2d.setPaint(Color.BLUE); 
    		g2d.setStroke(dot_sk);
    		g2d.drawLine(x2, y1, width, y1);	
    		
    		y1 = y1 + chnH/2 - 20;
    		y2 = y1;
    		
    		//根据通道序号设置颜色
    		if(i>=6){
        		// Rows from index 6 on are red; the first six cycle yellow, green, red by i mod 3.
        		g2d.setPaint(Color.RED); 
    		}
    		else if(i%3 == 0){
        		g2d.setPaint(Color.YELLOW); 
    		}else if(i%3 == 1){
        		g2d.setPaint(Color.GREEN); 
    		}else if(i%3 == 2){
        		g2d.setPaint(Color.RED); 
    		}
    		
    		//画波形
			int base = y1;
			for(j = 0 ;j<data[i].length-2;j++){
				// This is integer math truncating toward zero. With max 15, a sample of 15 gives
				// 30 pixels below base and -7 gives -14, which is 14 pixels above.
				y1 = base+data[i][j]*30/max[i];
				y2 = base+data[i][j+1]*30/max[i];
				
				g2d.drawLine(x2 ,y1, x2++, y2);
			}
    		
    	}
    	try {
			// 存储图片
			ImageIO.write(bi, "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

    /**
     * Fills rows 0-5 with (short)(sin(j)*15), whole values in -14..14, and rows 6-8 with random
     * whole values in 0..14, all with max 15. It then renders them through the array overload.
     */
    public static void main(String[] args) {
    	CreateImage ct = new CreateImage();
    	String[] chnName= {"UA","UB","UC","IA","IB","IC","A相跳闸","重合","三相跳闸"};
    	short[][] data = new short[9][1000];
    	short[] max = new short[9];
    	for(int i =0;i <6;i++){
    		for(int j =0;j<1000;j++){
    			data[i][j] = (short)(Math.sin(j)*15);
    		}
    		max[i] = 15;
    	}
    	for(int i =6;i <chnName.length;i++){
    		for(int j =0;j<1000;j++){
    			data[i][j] = (short)(Math.random()*15);
    		}
    		max[i] = 15;
    	}
    	
		drawFaultImage("d:/abc.jpg",chnName,data,max);
	}
}
