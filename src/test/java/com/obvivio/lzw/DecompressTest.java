package com.obvivio.lzw;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DecompressTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void restoresWhatTheCompressCommandWrote() throws Exception {
		// A run of one byte emits codes before the decoder has their entries; the varied bytes
		// after it fill the 4096-slot table many times over.
		byte[] data = new byte[300000];
		Random random = new Random(7);
		for (int i = 2000; i < data.length; i++) data[i] = (byte) (random.nextInt(4) == 0 ? data[i - 1] : random.nextInt(64));
		File source = tmp.newFile();
		File packed = tmp.newFile();
		File restored = tmp.newFile();
		Files.write(source.toPath(), data);
		Compress.main(new String[] {source.getPath(), packed.getPath()});
		Decompress.main(new String[] {packed.getPath(), restored.getPath()});
		assertArrayEquals(data, Files.readAllBytes(restored.toPath()));
	}

	@Test
	public void restoresACallersStreamsWhenTheTableStartsOverInsideARun() throws Exception {
		// Every pair of neighbours is new, so each byte adds one entry: 3840 bytes leave the table
		// one entry short of full, and the zeros start it over with a zero pending.
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int a = 1; data.size() < 3840; a++)
			for (int c = a + 1; c <= 255 && data.size() < 3840; c++) {data.write(a); data.write(c);}
		data.write(new byte[4], 0, 4);
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		new Compress(new DataInputStream(new ByteArrayInputStream(data.toByteArray())), new DataOutputStream(packed)).ZLW();
		ByteArrayOutputStream restored = new ByteArrayOutputStream();
		new Decompress(new DataInputStream(new ByteArrayInputStream(packed.toByteArray())), new DataOutputStream(restored)).ZLW();
		assertArrayEquals(data.toByteArray(), restored.toByteArray());
	}
}
