/*
 * Runs the Compress command on short ASCII files and checks the exact bytes, showing that 12-bit
 * codes are packed two to every three bytes.
 */
package com.obvivio.lzw;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private byte[] compress(String text) throws Exception {
		File source = tmp.newFile();
		File dest = tmp.newFile();
		Files.write(source.toPath(), text.getBytes("US-ASCII"));
		Compress.main(new String[] {source.getPath(), dest.getPath()});
		return Files.readAllBytes(dest.toPath());
	}

	@Test
	public void packsTwoCodesInThreeBytesAndPadsAnOddLastCode() throws Exception {
		// 'A', 'B' and 'C' are the root codes 0xFA1, 0xFA2 and 0xFA3
		assertArrayEquals(new byte[] {(byte) 0xFA, 0x1F, (byte) 0xA2}, compress("AB"));
		// The third code 0xFA3 has no partner, so it is written as 0xFA then 0x30, its last four
		// bits padded with zero.
		assertArrayEquals(new byte[] {(byte) 0xFA, 0x1F, (byte) 0xA2, (byte) 0xFA, 0x30}, compress("ABC"));
	}

	@Test
	public void writesNothingForAnEmptyFile() throws Exception {
		assertArrayEquals(new byte[0], compress(""));
	}
}
