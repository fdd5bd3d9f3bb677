/*
 * Runs CfgFile.ReadCfgFile on .cfg resources loaded from the classpath and decoded as GBK, then
 * prints names taken from the parsed digital channels. Each test builds its own CfgFile, so
 * nothing is shared between tests. Parse errors are printed and swallowed, so a test fails only
 * when a later step throws, and no test asserts a value.
 */
package com.velvilix.stardfile.parser.model.cfg.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

public class CfgFileTest extends TestCase {

    @Override
    protected void setUp() throws Exception {


    }

    public void testGetProtectorName() {

        CfgFile cfgFile = new CfgFile();
        try {
            // getResource resolves against the classpath root; a missing resource yields null, and
            // the getPath call then throws a NullPointerException that none of these catch clauses
            // handles.
            cfgFile.ReadCfgFile(FileOpt.readToString(getClass().getResource("/resource/96863_comtrade.cfg").getPath(), "gbk"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (CfgColumnNumException e) {
            e.printStackTrace();
        } catch (CfgTimeFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after a swallowed parse error, since every catch above only prints.
        System.out.println(cfgFile.digitalChns[0].getProtectorName());
    }

    public void testGetBreakerName() {
        CfgFile cfgFile = new CfgFile();
        try {
            cfgFile.ReadCfgFile(FileOpt.readToString(getClass().getResource("/resource/96863_comtrade.cfg").getPath(), "gbk"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (CfgColumnNumException e) {
            e.printStackTrace();
        } catch (CfgTimeFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Needs at least 13 entries in digitalChns, otherwise the array access throws.
        System.out.println(cfgFile.digitalChns[12].getBreakerName());
    }
    
    public void testGetCfgContent(){
        CfgFile cfgFile = new CfgFile();
        try {
            cfgFile.ReadCfgFile(FileOpt.readToString(getClass().getResource("/resource/33410_comtrade.cfg").getPath(), "gbk"));
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

}
