/*
 * Starts FileChooserFacadeMain with a fixed cfg path and an empty dmf path, so both arguments
 * reach showInterface.
 */
package com.velvilix.stardui.dmfMain;

public class FileChooserFacadeMainTest {

	public static void main(String[] args) {
		String[] args2=new String[]{"C:/Users/user01/Desktop/25155-1059618-zhengyang_bh_bh103_20190417_070003_618_f/zhengyang_bh_bh103_20190417_070003_618_f.cfg",""};
		FileChooserFacadeMain.main(args2);
	}

}
