/*
 * Runs ParCheck on a PAR text and a cfg text from resources, read as GBK, against a list of
 * database lines, and checks the report text and the list of database lines the PAR does not
 * contain.
 */
package com.velvilix.stardfile.parser.cfgcheck;

import static org.junit.Assert.assertEquals;

import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.Line;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ParCheckTest {

	private String read(String resource) throws Exception {
		return new String(getClass().getResourceAsStream("/checks/" + resource).readAllBytes(), "gbk");
	}

	/**
	 * d1.par names analog 2 "Ib" where the cfg has "Ia"; its line L1 has a channel of ratio 1 and is
	 * not in the database list, whose only line L2 is not in the PAR.
	 */
	@Test
	public void checksParAgainstCfgAndDatabase() throws Exception {
		// All five numeric values of the database line are simply one; only the name L2 matters
		// here.
		BigDecimal z = BigDecimal.ONE;
		List<ILine> dbLines = Collections.singletonList(new Line(2, "L2", z, z, z, z, z));
		// check fills this list; afterwards it holds exactly the database lines missing from the
		// PAR, here L2.
		List<ILine> notContained = new ArrayList<>();

		String result = new ParCheck().check(new ParCheckConfig(), read("d1.par"), read("old.cfg"), dbLines,
				notContained);

		// The report has two CRLF-ended sections: the cfg comparison, then the PAR findings, with
		// both findings for L1 on one line.
		assertEquals("该装置最大编号历史录波记录CFG文件与主站PAR文件通道对比结果：\r\n"
				+ "Ia 名称变化；\r\n"
				+ "主站PAR文件检查结果：\r\n"
				+ "L1 存在通道变比为1; 数据库中无该线路 ;\r\n", result);
		assertEquals(dbLines, notContained);
	}

	@Test
	public void eachFlagGovernsItsOwnFinding() throws Exception {
		// Each config turns off one check, so each report must end with only the other finding for
		// L1.
		ParCheckConfig ratioOnly = new ParCheckConfig();
		ratioOnly.isLineInDataBaseCheck = false;
		ParCheckConfig databaseOnly = new ParCheckConfig();
		databaseOnly.isPtCtIs1Check = false;
		String par = read("d1.par"), cfg = read("old.cfg");
		// An empty database list still leaves L1 reported as missing from the database.
		List<ILine> none = new ArrayList<>();

		assertEquals(true, new ParCheck().check(ratioOnly, par, cfg, none, new ArrayList<>()).endsWith("L1 存在通道变比为1;\r\n"));
		assertEquals(true, new ParCheck().check(databaseOnly, par, cfg, none, new ArrayList<>()).endsWith("主站PAR文件检查结果：\r\nL1 数据库中无该线路 ;\r\n"));
	}
}
