/*
 * Pins CfgFileUtil.getPos to fixed sample positions for one parsed .cfg resource. setUp parses the
 * resource into cfgFile and wraps it with CfgFileUtil.useCfgFile before each test, and JUnit 3
 * makes a new instance per test method, so each test starts from a freshly parsed file. The
 * expected values show true moving to an earlier position and false to a later one, by a wave
 * count that may be fractional.
 */
package com.velvilix.stardfile.parser.model.cfg.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgFileUtil;

import junit.framework.TestCase;

public class CfgFileUtilTest extends TestCase {
    CfgFile cfgFile = new CfgFile();
    CfgFileUtil cfgFileUtil;

    @Override
    protected void setUp() throws Exception {
        cfgFile.ReadCfgFile(FileOpt.readToString(
                getClass().getResource("/resource/96863_comtrade.cfg").getPath(), "gbk"));
        cfgFileUtil = CfgFileUtil.useCfgFile(cfgFile);
    }
    
    
    
    public void testBeforePos(){
        assertEquals(1, cfgFileUtil.getPos(1, true, 1));
    }

    public void testMiddleEndPos() {
        assertEquals(10685, cfgFileUtil.getPos(10634, false, 5));
    }
    
    public void testMiddleStartPos(){
        assertEquals(10, cfgFileUtil.getPos(611, true, 3));
    }

    public void testStartPosBeforeHalfWave() {
        // From 611, half a wave back is expected at 510 and one wave back at 410.
        assertEquals(510, cfgFileUtil.getPos(611, true, 0.5f));
    }

    public void testStartPosBeforeOneWave() {
        assertEquals(410, cfgFileUtil.getPos(611, true, 1));
    }

    public void testStartPosBeforeAnyWave() {
        // A far too large count is expected to clamp at 1.
        assertEquals(1, cfgFileUtil.getPos(611, true, 1000));
    }

    public void testEndPosAfterHalfWave() {
        assertEquals(710, cfgFileUtil.getPos(609, false, 0.5f));
    }

    public void testEndPosAfterOneWave() {
        assertEquals(810, cfgFileUtil.getPos(609, false, 1));
    }

    public void testEndPosAfterTwoWave() {
        assertEquals(5138, cfgFileUtil.getPos(609, false, 26));
    }

    public void testEndPosAfterAnyWave() {
        // Moving forward, the expected clamp is 11892.
        assertEquals(11892, cfgFileUtil.getPos(609, false, 1000));
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

}
