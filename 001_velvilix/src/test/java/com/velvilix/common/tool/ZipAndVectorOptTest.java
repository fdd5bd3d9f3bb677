/*
 * Checks that ZipOpt writes named files into a new archive and that VectorOpt builds string lists
 * and arrays.
 */
package com.velvilix.common.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipAndVectorOptTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Two files zipped under their bare names (GBK entry names) into a folder that does not exist
	 * yet.
	 */
	@Test
	public void zipsFilesByName() throws Exception {
		File cfg = tmp.newFile("天空.cfg");
		File dat = tmp.newFile("天空.dat");
		Files.write(cfg.toPath(), "cfg".getBytes());
		Files.write(dat.toPath(), new byte[] { 1, 2, 3 });
		// The out folder is never created here, so toZip has to make it before writing.
		File zip = new File(tmp.getRoot(), "out/天空.zip");

		ZipOpt.toZip(zip.getPath(), "gbk", cfg.getPath(), dat.getPath());

		// The archive is read with GBK, matching the "gbk" given to toZip, so the Chinese entry
		// names come back exactly as written.
		try (ZipFile zipFile = new ZipFile(zip, Charset.forName("GBK"))) {
			assertEquals(2, zipFile.size());
			// Entries are looked up by the bare file name, not the temp path, and both contents
			// must match byte for byte.
			ZipEntry entry = zipFile.getEntry("天空.dat");
			assertArrayEquals(new byte[] { 1, 2, 3 }, zipFile.getInputStream(entry).readAllBytes());
			assertArrayEquals("cfg".getBytes(), zipFile.getInputStream(zipFile.getEntry("天空.cfg")).readAllBytes());
		}
	}

	@Test
	public void buildsStringVectors() {
		// Given separate strings, the empty one is left out: three arguments give two elements.
		assertEquals(Arrays.asList("a", "b"), VectorOpt.getVectorOfString("a", "", "b"));
		// With a separator, "1,2,," is split and the empty trailing pieces are dropped, giving
		// only 1 and 2.
		assertEquals(Arrays.asList("1", "2"), VectorOpt.getVectorOfString("1,2,,", ","));
		assertArrayEquals(new String[] { "a" }, VectorOpt.vector2Array(VectorOpt.getVectorOfString("a")));
	}
}
